/*
 * Binds ActivityCouponsActivity's views: the m_parent_view layout is stored in mParentView, and a
 * click on m_now_get calls target.onClick(). reset clears only mParentView, because the button
 * view is not kept in a field.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class ActivityCouponsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityCouponsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.m_now_get, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0) {
          target.onClick();
        }
      });
  }

  public static void reset(ActivityCouponsActivity target) {
    target.mParentView = null;
  }
}
