/*
 * Binds WebViewActivity's back image, title text and WebView by id, and routes a click on the back
 * image to target.onClick(). reset nulls the three fields but leaves the click listener set on the
 * view.
 */
package com.solnelor.shouqianshou.solnelor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class WebViewActivity$$ViewInjector {
    /**
     * target is final so the anonymous click listener can call it.
     */
    public static void inject(ButterKnife.Finder finder, final WebViewActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // The clicked view is not passed on; onClick takes no arguments.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
        target.mWebView = (WebView) view;
    }

    public static void reset(WebViewActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mWebView = null;
    }
}
