/*
 * Binds the views of MyMessageActivity's layout to its fields and routes clicks on the back image
 * to the activity's onClick. inject looks up each required id in source through the finder, casts
 * it and stores it on the target. reset nulls the same six fields afterward.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;

public class MyMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyMessageActivity target, Object source) {
    View view;
    // The description names the field and method being bound, and the finder reports it when the
    // id is missing from source.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Clicks on the back image go to target.onClick(), which takes no argument, so the clicked
    // view p0 is not passed on.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_message_list, "field 'mMineMessageList'");
    target.mMineMessageList = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
    target.mBgfresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = (LinearLayout) view;
  }

  public static void reset(MyMessageActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mMineMessageList = null;
    target.mBgfresh = null;
    target.mLlContent = null;
  }
}
