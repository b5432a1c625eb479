/*
 * Binds the five view fields of LogisticsActivity from a source through ButterKnife's Finder and
 * wires the back button, and reset clears those fields again. inject has to run before the
 * activity reads any of these fields. After reset, every field is null until inject runs again.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;

public class LogisticsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LogisticsActivity target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the source, so a
    // layout without it cannot bind silently.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // The click handler drops the clicked view, because target.onClick takes no arguments.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(
          );
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_logistic, "field 'mLogistic'");
    target.mLogistic = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
  }

  public static void reset(LogisticsActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mLogistic = null;
    target.mRefresh = null;
  }
}
