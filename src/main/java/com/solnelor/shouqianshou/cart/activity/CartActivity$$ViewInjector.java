/*
 * Binds the cart screen's views to the matching fields of a CartActivity and sends clicks from
 * five of them to the activity's single onClick. inject looks up each id in source through the
 * finder, casts the view to the field's type and stores it, adding a forwarding click listener
 * where one is needed. reset nulls the same fifteen fields, so inject must run after the layout
 * exists and reset only after the views are no longer used.
 */
package com.solnelor.shouqianshou.cart.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class CartActivity$$ViewInjector {
  /**
   * The local view is reused for every lookup; the fields that also get a click listener need it
   * held across the cast and the setOnClickListener call.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.cart.activity.CartActivity target, Object source) {
    View view;
    // The description string is only used in the exception ButterKnife's findRequiredView raises
    // when the id is not found in source, naming the field and method that required it.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (android.widget.ImageView) view;
    // Every listener passes the clicked View through unchanged, so CartActivity.onClick tells the
    // five sources apart by getId alone.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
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
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.shopCartList = (ExpandableListView) finder.findRequiredView(source, R.id.m_mine_shop_list, "field 'shopCartList'");
    view = finder.findRequiredView(source, R.id.m_stroll, "field 'mStroll' and method 'onClick'");
    target.mStroll = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mKongAs = (LinearLayout) finder.findRequiredView(source, R.id.m_kong_as, "field 'mKongAs'");
    view = finder.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll' and method 'onClick'");
    // ivSelectAll is a CheckBox, so one tap reaches both this click listener and the
    // checked-change listener that CartActivity registers in onCreate.
    target.ivSelectAll = (android.widget.CheckBox) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.all = (TextView) finder.findRequiredView(source, R.id.all, "field 'all'");
    // The cast is the only check that the layout's view type matches the field; a mismatch throws
    // ClassCastException during inject.
    view = finder.findRequiredView(source, R.id.m_cart_vips, "field 'mCartVips'");
    target.mCartVips = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_zhekou, "field 'mZhekou'");
    target.mZhekou = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_total, "field 'mTotal'");
    target.mTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCountMoney, "field 'tvCountMoney'");
    target.tvCountMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.btnSettle, "field 'btnSettle' and method 'onClick'");
    target.btnSettle = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rlBottomBar = (RelativeLayout) finder.findRequiredView(source, R.id.rlBottomBar, "field 'rlBottomBar'");
    view = finder.findRequiredView(source, R.id.m_lie_vip, "field 'mLieVip'");
    target.mLieVip = (LinearLayout) view;
  }

  /**
   * Clears exactly the fifteen fields inject assigns and leaves the views' click listeners in
   * place.
   */
  public static void reset(com.solnelor.shouqianshou.cart.activity.CartActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.shopCartList = null;
    target.mStroll = null;
    target.mKongAs = null;
    target.ivSelectAll = null;
    target.all = null;
    target.mCartVips = null;
    target.mZhekou = null;
    target.mTotal = null;
    target.tvCountMoney = null;
    target.btnSettle = null;
    target.rlBottomBar = null;
    target.mLieVip = null;
  }
}
