/*
 * Binds the goods-detail fragment's layout views to its fields by id. inject looks each view up in
 * source, casts it and stores it on target. reset clears the same fields when the fragment's view
 * goes away.
 */
package com.solnelor.shouqianshou.personage.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.horizontallistView.HorizontalListView;
import com.zhy.autolayout.AutoLinearLayout;

public class ScoreGoodsFragment$$ViewInjector {
  /**
   * Every lookup is required: a missing id fails at once, and the quoted text names the field for
   * the error message. A view of another type fails at the cast. No click listeners are attached
   * here.
   */
  public static void inject(ButterKnife.Finder finder, final ScoreGoodsFragment target, Object source) {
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
  }

  /**
   * Clears the references so the fragment holds none of its views after they are destroyed; called
   * from the fragment's onDestroyView.
   */
  public static void reset(ScoreGoodsFragment target) {
    target.mBanner = null;
    target.mViewGroup = null;
    target.mGoodsName = null;
    target.mPrice = null;
    target.mGoodsDetails = null;
    target.mGroupList = null;
    target.mGroupGoods = null;
    target.mParentView = null;
  }
}
