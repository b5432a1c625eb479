/*
 * Binds the views of MyCollectActivity's layout to its fields and routes clicks on the back image
 * to the activity's onClick. inject looks up each id in source through the finder, casts the view
 * to its field's type and stores it on the target. reset nulls the same six fields so the activity
 * no longer holds its view references.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;

public class MyCollectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCollectActivity target, Object source) {
    View view;
    // The description names the field and method being bound, and the finder reports it when the
    // required id is not found in source.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Clicks on the back image go to target.onClick(), which takes no view argument, so p0 is
    // dropped.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_gridview, "field 'mGridview'");
    target.mGridview = (GridView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (ScrollView) view;
  }

  public static void reset(MyCollectActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mGridview = null;
    target.mRefresh = null;
    target.mParentView = null;
  }
}
