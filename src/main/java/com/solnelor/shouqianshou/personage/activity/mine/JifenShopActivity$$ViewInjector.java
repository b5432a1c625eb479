/*
 * Binds the points-shop screen's views to fields on the activity and sends their clicks to its
 * single onClick handler. inject looks up each view by resource ID through the Finder in source,
 * casts it to the field's declared type and stores it on the target. Four of the views also get a
 * listener: the return arrow, m_jifen, m_duihuan and m_jifen_icon2. Each listener passes the
 * clicked View to target.onClick, which switches on the view ID. reset nulls every field that
 * inject assigned, so the two calls form a pair around the lifetime of the views.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;
import com.zhy.autolayout.AutoLinearLayout;

public class JifenShopActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final JifenShopActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the ID is missing from source, and the
    // quoted text names the field and method for that failure message. The cast below relies on
    // the layout declaring an ImageView under this ID.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The View is forwarded unchanged so that the shared handler can tell the four click
          // sources apart by getId.
          target.onClick(p0);
        }
      });
    // mTitle has no listener to attach, so its lookup and cast happen in one statement without the
    // scratch view variable.
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_grid, "field 'mGrid'");
    target.mGrid = (HeaderGridView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_banner, "field 'mBanner'");
    target.mBanner = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.m_view_group, "field 'mViewGroup'");
    target.mViewGroup = (AutoLinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_jifen_icon, "field 'mJifenIcon'");
    target.mJifenIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.jifen_num, "field 'jifenNum'");
    target.jifenNum = (TextView) view;
    // m_jifen is both stored and made clickable, so the handler receives this RelativeLayout as
    // its argument.
    view = finder.findRequiredView(source, R.id.m_jifen, "field 'mJifen' and method 'onClick'");
    target.mJifen = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_jifen_icon1, "field 'mJifenIcon1'");
    target.mJifenIcon1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_duihuan, "field 'mDuihuan' and method 'onClick'");
    target.mDuihuan = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Unlike m_jifen_icon and m_jifen_icon1, this icon is clickable and routes to the same handler
    // as the rows.
    view = finder.findRequiredView(source, R.id.m_jifen_icon2, "field 'mJifenIcon2' and method 'onClick'");
    target.mJifenIcon2 = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.guize, "field 'guize'");
    target.guize = (RelativeLayout) view;
  }

  /**
   * Clears exactly the fourteen fields that inject sets. The click listeners stay attached to the
   * views themselves.
   */
  public static void reset(JifenShopActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRefresh = null;
    target.mGrid = null;
    target.mRight = null;
    target.mBanner = null;
    target.mViewGroup = null;
    target.mJifenIcon = null;
    target.jifenNum = null;
    target.mJifen = null;
    target.mJifenIcon1 = null;
    target.mDuihuan = null;
    target.mJifenIcon2 = null;
    target.guize = null;
  }
}
