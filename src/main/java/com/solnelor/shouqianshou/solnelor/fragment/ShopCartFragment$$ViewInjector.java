/*
 * Binds sixteen views of the shopping cart layout to ShopCartFragment's fields, and clears them.
 * inject finds each id in source through the finder and casts it to the field's type. For the
 * delete text, the browse button, the select-all box and the settle text, it also sets a click
 * listener that forwards the tapped view to the fragment's onClick, which tells them apart by id.
 * reset nulls the same sixteen fields.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class ShopCartFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopCartFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn'");
    target.mTitleReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    // The description names the method as well because this view also gets a click listener below.
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    // The listener holds the final target, so it reaches the fragment's onClick for as long as the
    // view keeps the listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_mine_shop_list, "field 'shopCartList'");
    target.shopCartList = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.m_stroll, "field 'mStroll' and method 'onClick'");
    target.mStroll = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_kong_as, "field 'mKongAs'");
    target.mKongAs = (LinearLayout) view;
    // The select-all box gets a click listener here while the fragment adds a checked-change
    // listener of its own, so one tap reaches both.
    view = finder.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll' and method 'onClick'");
    target.ivSelectAll = (CheckBox) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all, "field 'all'");
    target.all = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_cart_vips, "field 'mCartVips'");
    target.mCartVips = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_zhekou, "field 'mZhekou'");
    target.mZhekou = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_total, "field 'mTotal'");
    target.mTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCountMoney, "field 'tvCountMoney'");
    target.tvCountMoney = (TextView) view;
    // btnSettle is a TextView, yet it is clickable through this listener, which routes to the
    // settle branch of onClick.
    view = finder.findRequiredView(source, R.id.btnSettle, "field 'btnSettle' and method 'onClick'");
    target.btnSettle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlBottomBar, "field 'rlBottomBar'");
    target.rlBottomBar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.m_lie_vip, "field 'mLieVip'");
    target.mLieVip = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
    target.mLie = (FrameLayout) view;
  }

  /**
   * Only the fields are cleared. The click listeners set in inject stay attached to the views
   * themselves.
   */
  public static void reset(ShopCartFragment target) {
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
    target.mLie = null;
  }
}
