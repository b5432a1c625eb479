/*
 * Looks up five views of a CouponActivity by id and stores them in its package-visible fields.
 * Clicks on the return icon and on the right-hand text both go to the activity's single onClick
 * method, which tells them apart by view id. inject must run before the activity touches those
 * fields, and reset sets them back to null.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;

public class CouponActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.mine.CouponActivity target, Object source) {
    View view;
    // A required lookup fails with an error naming the field when the id is missing from the
    // layout, so each cast below only ever receives a view that exists.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mCouponList = (ListView) finder.findRequiredView(source, R.id.m_coupon_list, "field 'mCouponList'");
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
  }
  /**
   * Clears every reference set by inject, so the activity stops holding the views once they are
   * released.
   */
  public static void reset(com.solnelor.shouqianshou.personage.activity.mine.CouponActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mCouponList = null;
    target.mRefresh = null;
  }
}
