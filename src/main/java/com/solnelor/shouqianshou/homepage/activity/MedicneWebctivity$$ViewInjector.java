/*
 * Binds the medicine detail screen's six views: title-bar items, web view, goods grid and refresh
 * layout. It wires the back image to the activity's onClick, and reset clears every field it set.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;

public class MedicneWebctivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MedicneWebctivity target, Object source) {
    View view;
    // The back image is found once and used for both the field and its listener. The listener
    // calls the activity's no-argument onClick, which ignores which view was clicked.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.m_grid, "field 'mGrid'");
    target.mGrid = (HeaderGridView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
  }

  /**
   * Nulls the six fields set in inject. The back image keeps its click listener, because only the
   * field references are dropped.
   */
  public static void reset(MedicneWebctivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mWebView = null;
    target.mGrid = null;
    target.mRefresh = null;
  }
}
