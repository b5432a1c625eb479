/*
 * Binds the three row views of GroupGoodsAdapter.ViewHolder: inject looks each one up by id in the
 * source and casts it into the matching holder field, and reset sets those fields back to null so
 * the holder no longer refers to the views.
 */
package com.solnelor.shouqianshou.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class GroupGoodsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GroupGoodsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_null_image, "field 'mNullImage'");
    target.mNullImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_image, "field 'mImage'");
    target.mImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_check, "field 'mCheck'");
    target.mCheck = (CheckBox) view;
  }

  public static void reset(GroupGoodsAdapter.ViewHolder target) {
    target.mNullImage = null;
    target.mImage = null;
    target.mCheck = null;
  }
}
