/*
 * Binds the six views of a cart child row into the fields of MyShopAdapter.ChildHolder, and clears
 * them again. Each view is looked up by resource id in the source and cast to its field's widget
 * type.
 */
package com.solnelor.shouqianshou.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MyShopAdapter$ChildHolder$$ViewInjector {
  /**
   * Every lookup is required, so a layout without one of these ids fails with the quoted field
   * text instead of leaving the field null. A view of the wrong widget type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final MyShopAdapter.ChildHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_child_image, "field 'mChildImage'");
    target.mChildImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_child_content, "field 'mChildContent'");
    target.mChildContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_child_guige, "field 'mChildGuige'");
    target.mChildGuige = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_child_price, "field 'mChildPrice'");
    target.mChildPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_child_gon, "field 'mChilGon'");
    target.mChilGon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_fill, "field 'mFill'");
    target.mFill = (RelativeLayout) view;
  }

  /**
   * Nulls each field that inject sets, so the holder drops its view references.
   */
  public static void reset(MyShopAdapter.ChildHolder target) {
    target.mChildImage = null;
    target.mChildContent = null;
    target.mChildGuige = null;
    target.mChildPrice = null;
    target.mChilGon = null;
    target.mFill = null;
  }
}
