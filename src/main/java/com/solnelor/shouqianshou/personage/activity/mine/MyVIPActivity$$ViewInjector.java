/*
 * Binds MyVIPActivity's layout views to its five fields, casting each found view to the field's
 * type. It gives the back view a listener that calls the no-argument target.onClick(). reset nulls
 * the same five fields.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;

public class MyVIPActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.mine.MyVIPActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view p0 is dropped because the target's onClick takes no parameter.
          target.onClick();
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_vip_list, "field 'mMineVipList'");
    target.mMineVipList = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
    target.mBgfresh = (BGARefreshLayout) view;
  }

  public static void reset(com.solnelor.shouqianshou.personage.activity.mine.MyVIPActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mMineVipList = null;
    target.mBgfresh = null;
  }
}
