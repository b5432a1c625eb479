/*
 * Binds ViewPagerActivity's pager field: inject finds the required view with id vp_activity in
 * source and casts it to ViewPager, and reset sets the field back to null.
 */
package com.solnelor.shouqianshou.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class ViewPagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ViewPagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_activity, "field 'vpActivity'");
    target.vpActivity = (ViewPager) view;
  }

  public static void reset(ViewPagerActivity target) {
    target.vpActivity = null;
  }
}
