/*
 * Binds the views of an InformationFragment layout to that fragment's fields, and clears them
 * again. inject looks up each of five ids in source through the finder and casts the result to the
 * field's widget type. reset sets the same five fields to null, so it follows inject once the view
 * is torn down.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.tools.PagerSlidingTabStrip;

public class InformationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InformationFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing. A view of
    // another type makes the cast below throw.
    view = finder.findRequiredView(source, R.id.m_download_frg, "field 'mDownloadFrg'");
    target.mDownloadFrg = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, R.id.m_download_vip, "field 'mDownloadVip'");
    target.mDownloadVip = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn'");
    target.mTitleReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
  }

  public static void reset(InformationFragment target) {
    target.mDownloadFrg = null;
    target.mDownloadVip = null;
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
  }
}
