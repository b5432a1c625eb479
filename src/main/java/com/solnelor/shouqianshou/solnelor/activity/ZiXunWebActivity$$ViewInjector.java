/*
 * Binds ZiXunWebActivity's four views from source through ButterKnife's finder, and clears them
 * again. inject looks up each required view by id, stores it in the matching field, and wires the
 * return and right images to target.onClick. reset nulls the same four fields, undoing inject.
 */
package com.solnelor.shouqianshou.solnelor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class ZiXunWebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ZiXunWebActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // for that error.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mWebView = (WebView) finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
  }

  public static void reset(ZiXunWebActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mWebView = null;
  }
}
