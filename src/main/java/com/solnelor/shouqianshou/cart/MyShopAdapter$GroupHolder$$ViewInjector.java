/*
 * Fills the ten view fields of MyShopAdapter.GroupHolder from a cart group row, and clears them
 * again. inject resolves each resource id through the Finder against the source and casts the
 * result, and reset undoes exactly those assignments.
 */
package com.solnelor.shouqianshou.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MyShopAdapter$GroupHolder$$ViewInjector {
  /**
   * Lookups run in field order and all are required. The first id missing from the layout stops
   * the binding with its quoted field text, and the fields after it stay unset. dot1 must be a
   * CheckBox and linear a LinearLayout, or the cast throws.
   */
  public static void inject(ButterKnife.Finder finder, final MyShopAdapter.GroupHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dot1, "field 'dot1'");
    target.dot1 = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.m_parent_image, "field 'mParentImage'");
    target.mParentImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_parent_content, "field 'mParentContent'");
    target.mParentContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_parent_guige, "field 'mParentGuige'");
    target.mParentGuige = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_parent_price, "field 'mParentPrice'");
    target.mParentPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_parent_subdele, "field 'mParentSubdele'");
    target.mParentSubdele = (ImageView) view;
    view = finder.findRequiredView(source, R.id.num_edit, "field 'numEdit'");
    target.numEdit = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_parent_add, "field 'mParentAdd'");
    target.mParentAdd = (ImageView) view;
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_parent_gon, "field 'mParentGon'");
    target.mParentGon = (ImageView) view;
  }

  /**
   * Sets all ten fields back to null, the same set that inject assigns, so no reference to the
   * row's views remains in the holder.
   */
  public static void reset(MyShopAdapter.GroupHolder target) {
    target.dot1 = null;
    target.mParentImage = null;
    target.mParentContent = null;
    target.mParentGuige = null;
    target.mParentPrice = null;
    target.mParentSubdele = null;
    target.numEdit = null;
    target.mParentAdd = null;
    target.linear = null;
    target.mParentGon = null;
  }
}
