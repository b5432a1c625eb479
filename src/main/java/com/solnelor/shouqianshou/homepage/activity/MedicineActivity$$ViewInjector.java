/*
 * Binds the medicine screen's four views to the activity's fields and wires the back image's click
 * to the activity's onClick; reset clears the same fields again.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MedicineActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MedicineActivity target, Object source) {
    View view;
    // The one view found here is used for both the field and the click listener. The description
    // string names that field and method, so ButterKnife's error for a missing view points at
    // them.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_images, "field 'mImages'");
    target.mImages = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_brand_grid, "field 'mBrandGrid'");
    target.mBrandGrid = (GridView) view;
    view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
    target.mLie = (LinearLayout) view;
  }

  /**
   * Nulls the same four fields that inject set. The listener added in inject stays on the view,
   * because only the fields are cleared.
   */
  public static void reset(MedicineActivity target) {
    target.mTitleReturn = null;
    target.mImages = null;
    target.mBrandGrid = null;
    target.mLie = null;
  }
}
