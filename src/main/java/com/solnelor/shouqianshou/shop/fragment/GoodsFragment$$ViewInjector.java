/*
 * Binds the ten view fields of GoodsFragment to views found by id in a source and clears them
 * again. inject looks up each id with findRequiredView, passing a field description for its error
 * text, and casts the result to the field's type. reset sets every one of those fields back to
 * null, so the fragment keeps no views after its view is torn down.
 */
package com.solnelor.shouqianshou.shop.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.horizontallistView.HorizontalListView;
import com.zhy.autolayout.AutoLinearLayout;

public class GoodsFragment$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking any of these ids stops injection at that id. A
   * view of a different class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.shop.fragment.GoodsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_banner, "field 'mBanner'");
    target.mBanner = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.m_view_group, "field 'mViewGroup'");
    target.mViewGroup = (AutoLinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_goods_name, "field 'mGoodsName'");
    target.mGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_goods_details, "field 'mGoodsDetails'");
    target.mGoodsDetails = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_group_list, "field 'mGroupList'");
    target.mGroupList = (HorizontalListView) view;
    view = finder.findRequiredView(source, R.id.m_group_goods, "field 'mGroupGoods'");
    target.mGroupGoods = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_down_time, "field 'mDownTime'");
    target.mDownTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_discount, "field 'mDiscount'");
    target.mDiscount = (TextView) view;
  }

  /**
   * This must clear exactly the fields inject sets, so a binding added above needs a matching null
   * here.
   */
  public static void reset(com.solnelor.shouqianshou.shop.fragment.GoodsFragment target) {
    target.mBanner = null;
    target.mViewGroup = null;
    target.mGoodsName = null;
    target.mPrice = null;
    target.mGoodsDetails = null;
    target.mGroupList = null;
    target.mGroupGoods = null;
    target.mParentView = null;
    target.mDownTime = null;
    target.mDiscount = null;
  }
}
