/*
 * Binds WalletActivity's five view fields from a layout source. Each id is fetched with
 * findRequiredView and cast to the field's type, and only m_title_return gets a click listener,
 * which forwards to target.onClick. reset sets the same five fields back to null.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;

public class WalletActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.mine.WalletActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    // m_jifen_details is the ListView that WalletActivity fills with balance records. m_bgfresh is
    // the BGARefreshLayout whose pull and load-more events it handles.
    view = finder.findRequiredView(source, R.id.m_jifen_details, "field 'mJifenDetails'");
    target.mJifenDetails = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
    target.mBgfresh = (BGARefreshLayout) view;
  }

  public static void reset(com.solnelor.shouqianshou.personage.activity.mine.WalletActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mJifenDetails = null;
    target.mBgfresh = null;
  }
}
