/*
 * Fills MineVipWebActivity's four view fields from the source through required lookups and sends
 * back-button clicks to target.onClick(); reset undoes exactly those assignments by nulling the
 * same fields.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MineVipWebActivity$$ViewInjector {
    /**
     * Each description string passed to findRequiredView names its field and method, so a layout
     * without one of these ids fails during injection and points at the member that needed it.
     */
    public static void inject(ButterKnife.Finder finder, final MineVipWebActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View p0
            ) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
        target.mWebView = (WebView) view;
    }

    public static void reset(MineVipWebActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mWebView = null;
    }
}
