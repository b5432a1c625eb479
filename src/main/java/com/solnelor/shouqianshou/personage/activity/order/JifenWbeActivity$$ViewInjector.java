/*
 * Binds the back arrow, title, right-hand text and web view of the points-rules screen into a
 * JifenWbeActivity, and wires the back arrow's click to target.onClick; reset nulls the same four
 * fields.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class JifenWbeActivity$$ViewInjector {
   public static void inject(ButterKnife.Finder finder, final JifenWbeActivity target, Object source) {
      View view = finder.findRequiredView(source, R.id.m_title_return, "field \'mTitleReturn\' and method \'onClick\'");
      target.mTitleReturn = (ImageView)view;
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            target.onClick();
         }
      });
      // mTitle is looked up and cast in one step without reusing the view variable; the result is
      // the same as for the other bindings.
      target.mTitle = (TextView)finder.findRequiredView(source, R.id.m_title, "field \'mTitle\'");
      view = finder.findRequiredView(source, R.id.m_right, "field \'mRight\'");
      target.mRight = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_webView, "field \'mWebView\'");
      target.mWebView = (WebView)view;
   }

   public static void reset(JifenWbeActivity target) {
      target.mTitleReturn = null;
      target.mTitle = null;
      target.mRight = null;
      target.mWebView = null;
   }
}
