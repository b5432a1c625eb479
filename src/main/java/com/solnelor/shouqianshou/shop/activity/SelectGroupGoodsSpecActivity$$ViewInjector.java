/*
 * Binds the activity's ten view fields to views found by id in the given source, and sends clicks
 * on four of them (return, cart icon, add-to-cart, buy) to the activity's single onClick. inject
 * must run before the activity touches any of these fields. reset sets all ten fields back to
 * null. Each lookup passes a description string naming the field, and the method where there is
 * one, which is reported when the required view is missing.
 */
package com.solnelor.shouqianshou.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class SelectGroupGoodsSpecActivity$$ViewInjector {
  /**
   * Every lookup reuses the one local view variable and is cast right away, so a layout view of
   * another type fails here with a ClassCastException rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.shop.activity.SelectGroupGoodsSpecActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // The anonymous listener captures the final target and passes the clicked view through, so
    // onClick can tell the four sources apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shopingcart, "field 'mShopingcart' and method 'onClick'");
    target.mShopingcart = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_null_title, "field 'mNullTitle'");
    target.mNullTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.m_spec, "field 'mSpec'");
    target.mSpec = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_null_total, "field 'mNullTotal'");
    target.mNullTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_add_shopcart_click, "field 'mAddShopcartClick' and method 'onClick'");
    target.mAddShopcartClick = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_buy_click, "field 'mBuyClick' and method 'onClick'");
    target.mBuyClick = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_null_bottom, "field 'mNullBottom'");
    target.mNullBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_parent, "field 'mParent'");
    target.mParent = (RelativeLayout) view;
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to the
   * views.
   */
  public static void reset(com.solnelor.shouqianshou.shop.activity.SelectGroupGoodsSpecActivity target) {
    target.mTitleReturn = null;
    target.mShopingcart = null;
    target.mNullTitle = null;
    target.mSpec = null;
    target.mNullTotal = null;
    target.mPrice = null;
    target.mAddShopcartClick = null;
    target.mBuyClick = null;
    target.mNullBottom = null;
    target.mParent = null;
  }
}
