/*
 * Binds MyRechargeActivity's layout views to its fields and routes clicks to it. inject looks up
 * each id in source through the finder, casts the view to the field's widget type and assigns it.
 * On the back and submit views it also attaches a listener that forwards to target.onClick(View).
 * reset sets those same fields back to null. inject has to run before the activity uses any of
 * these fields.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MyRechargeActivity$$ViewInjector {
  /**
   * Each findRequiredView call carries a description naming the field, and the bound method where
   * there is one, for the finder to report if the id is absent. The cast that follows assumes the
   * view at that id matches the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.mine.MyRechargeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_jine, "field 'mJine'");
    target.mJine = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_style, "field 'mStyle'");
    target.mStyle = (Spinner) view;
    view = finder.findRequiredView(source, R.id.m_zhanghao, "field 'mZhanghao'");
    target.mZhanghao = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_pass, "field 'mPass'");
    target.mPass = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mLie = (LinearLayout) finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
  }

  /**
   * Nulls every field that inject assigned; the click listeners attached in inject stay on their
   * views.
   */
  public static void reset(com.solnelor.shouqianshou.personage.activity.mine.MyRechargeActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mJine = null;
    target.mStyle = null;
    target.mZhanghao = null;
    target.mPass = null;
    target.mCommit = null;
    target.mLie = null;
  }
}
