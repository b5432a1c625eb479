/*
 * Binds SeetingActivity's nine view fields from a layout source and wires its clicks. Each view is
 * fetched with findRequiredView, cast to the field's declared type, and stored on the target. Six
 * of the views get a listener that passes the clicked view to target.onClick, which tells them
 * apart by id. mTitle, mRight and mClearSize get no listener. reset undoes inject by setting all
 * nine fields back to null.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class SeetingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.mine.SeetingActivity target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from source, and the quoted text
    // names the field and method in that error. The cast that follows throws ClassCastException if
    // the view found is not an ImageView.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    // mRight is stored through the shared view variable, like the clickable views, but it gets no
    // listener.
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_seeting_update, "field 'mSeetingUpdate' and method 'onClick'");
    target.mSeetingUpdate = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_seeting_clean, "field 'mSeetingClean' and method 'onClick'");
    target.mSeetingClean = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_seeting_about, "field 'mSeetingAbout' and method 'onClick'");
    target.mSeetingAbout = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mSolnelor gets a listener even though SeetingActivity.initView hides it with GONE. Its id
    // also has no case in target.onClick, so a tap on it would do nothing.
    view = finder.findRequiredView(source, R.id.m_solnelor, "field 'mSolnelor' and method 'onClick'");
    target.mSolnelor = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mClearSize is only stored here. SeetingActivity later hands it to
    // ImageCatchUtil.getCacheSize.
    target.mClearSize = (TextView) finder.findRequiredView(source, R.id.m_clear_size, "field 'mClearSize'");
    view = finder.findRequiredView(source, R.id.m_exit, "field 'mExit' and method 'onClick'");
    target.mExit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled. The listeners attached in inject stay on the views themselves.
   */
  public static void reset(com.solnelor.shouqianshou.personage.activity.mine.SeetingActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mSeetingUpdate = null;
    target.mSeetingClean = null;
    target.mSeetingAbout = null;
    target.mSolnelor = null;
    target.mClearSize = null;
    target.mExit = null;
  }
}
