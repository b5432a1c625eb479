/*
 * Looks up the rules screen's return arrow, title, right label and WebView in source and stores
 * them on the activity. The arrow's click calls the activity's no-argument onClick, and reset
 * nulls the same four fields.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class JifenShopWebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final JifenShopWebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked View is dropped because the target handler takes no arguments and only
          // finishes the screen.
          target.onClick();
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  public static void reset(JifenShopWebActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mWebView = null;
  }
}
