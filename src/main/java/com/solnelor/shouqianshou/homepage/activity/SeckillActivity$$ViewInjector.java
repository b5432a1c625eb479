/*
 * Binds the flash-sale screen's seven views to the activity's fields. It routes clicks on the back
 * and message images to one shared onClick(View), and reset clears all seven fields again.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SeckillActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SeckillActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
    target.mTitleTitle = (TextView) view;
    // The back image and the message image below both call onClick(View) with the clicked view.
    // That method tells them apart by view id, so the two ids must stay distinct.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_message, "field 'mMessage' and method 'onClick'");
    target.mMessage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The pager and the indicator group found next are both handed to the banner adapter, which
    // needs the two together.
    view = finder.findRequiredView(source, R.id.m_banner, "field 'mBanner'");
    target.mBanner = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.m_view_group, "field 'mViewGroup'");
    target.mViewGroup = (AutoLinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_seckill_list, "field 'mSeckillList'");
    target.mSeckillList = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_parent, "field 'mParent'");
    target.mParent = (ScrollView) view;
  }

  /**
   * Clears the seven field references set in inject. The listeners on the two images are not
   * removed.
   */
  public static void reset(SeckillActivity target) {
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mMessage = null;
    target.mBanner = null;
    target.mViewGroup = null;
    target.mSeckillList = null;
    target.mParent = null;
  }
}
