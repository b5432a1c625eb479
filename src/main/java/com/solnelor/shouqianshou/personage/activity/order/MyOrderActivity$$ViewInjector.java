/*
 * Looks up the four views of MyOrderActivity in source through the finder, casts each one into its
 * field, and makes a tap on the return icon call the activity's onClick. reset sets the same four
 * fields back to null. inject must run before the activity uses these fields.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;

public class MyOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.order.MyOrderActivity target, Object source) {
    View view;
    // The string names the field and method being bound, and is passed to findRequiredView as the
    // description for this lookup.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_order_listview, "field 'mOrderListview'");
    target.mOrderListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
  }

  public static void reset(com.solnelor.shouqianshou.personage.activity.order.MyOrderActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mOrderListview = null;
    target.mRefresh = null;
  }
}
