/*
 * Binds the four view fields of MultiImageSelectorActivity to their views by id, and routes clicks
 * on the return view and the right view to the activity's onClick. inject must run once the views
 * exist in source, and reset clears the fields again. Each id here matches one @InjectView or
 * @OnClick annotation on the activity, so the two must change together.
 */
package com.solnelor.shouqianshou.personage.utils.multi_image_selector;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MultiImageSelectorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.utils.multi_image_selector.MultiImageSelectorActivity target, Object source) {
    View view;
    // The description string names the field and method bound here; findRequiredView uses it in
    // its error when the id is not found.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Both clickable views share one handler, and onClick tells them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mTitle and mImageGrid get no listener, because on the activity they carry only @InjectView.
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_image_grid, "field 'mImageGrid'");
    target.mImageGrid = (GridView) view;
  }

  public static void reset(com.solnelor.shouqianshou.personage.utils.multi_image_selector.MultiImageSelectorActivity target) {
    // Drops the view references. The click listeners set in inject are left on the views.
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mImageGrid = null;
  }
}
