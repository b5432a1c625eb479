/*
 * Binds the title bar and WebView of a CouponWebActivity to its four fields. The back arrow is
 * wired to target.onClick, and reset clears all four fields, so inject must run before they are
 * used.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class CouponWebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CouponWebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          // onClick takes no arguments, so the clicked view p0 is dropped.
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

  /**
   * Releases all four view references; they stay null until inject runs again.
   */
  public static void reset(CouponWebActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mWebView = null;
  }
}
