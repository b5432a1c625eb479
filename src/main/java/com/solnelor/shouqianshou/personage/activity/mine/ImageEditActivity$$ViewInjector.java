/*
 * Binds ImageEditActivity's views: inject looks up each required view by id in source, casts it
 * into the matching field of target and, for the back arrow and the save button, installs a
 * listener that forwards the click to target.onClick. reset sets the four fields back to null.
 * inject must run before the activity touches these fields.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class ImageEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.mine.ImageEditActivity target, Object source) {
    View view;
    // The description string names the field and method that ButterKnife reports in its error when
    // this id is absent from the layout.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_image_edit, "field 'mImageEdit'");
    target.mImageEdit = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_image_edit_save, "field 'mImageEditSave' and method 'onClick'");
    target.mImageEditSave = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.solnelor.shouqianshou.personage.activity.mine.ImageEditActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mImageEdit = null;
    target.mImageEditSave = null;
  }
}
