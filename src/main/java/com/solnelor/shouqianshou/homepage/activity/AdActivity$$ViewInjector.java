/*
 * Binds AdActivity's five views by id from source and casts each to its field type. The back arrow
 * and the search icon both get listeners that pass the clicked view to target.onClick(View), which
 * tells them apart by id. reset sets all five fields to null.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;

public class AdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
    target.mTitleTitle = (TextView) view;
    // The description passed to findRequiredView names the field and the method that need this
    // view, so a missing view can be reported by name.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_seek, "field 'mSeek' and method 'onClick'");
    target.mSeek = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_grid, "field 'mGrid'");
    target.mGrid = (HeaderGridView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
  }

  public static void reset(AdActivity target) {
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mSeek = null;
    target.mGrid = null;
    target.mRefresh = null;
  }
}
