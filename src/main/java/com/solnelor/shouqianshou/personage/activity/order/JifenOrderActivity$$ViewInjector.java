/*
 * Binds the four views of JifenOrderActivity from a source by their ids. inject looks each one up
 * as required, casts it into the matching field and sends taps on the return icon to the
 * activity's onClick. reset nulls the same four fields, so the views can be let go. inject must
 * run before any of those fields is read.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;

public class JifenOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final JifenOrderActivity target, Object source) {
    View view;
    // The description string names the field and method, so that the finder's error message says
    // which binding lacks a view.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // The listener ignores the tapped view and calls the activity's no-argument onClick.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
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

  public static void reset(JifenOrderActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mOrderListview = null;
    target.mRefresh = null;
  }
}
