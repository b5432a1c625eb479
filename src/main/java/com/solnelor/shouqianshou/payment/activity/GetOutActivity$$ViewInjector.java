/*
 * Binds GetOutActivity's back icon, title, right-hand text and main button by id, casting each to
 * its field type. It routes clicks on the back icon and the button to target.onClick, and reset
 * sets all four fields back to null.
 */
package com.solnelor.shouqianshou.payment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class GetOutActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail and a view of another class makes the cast throw, so
   * the layout must hold all four ids with these types.
   */
  public static void inject(ButterKnife.Finder finder, final GetOutActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(GetOutActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mBtn = null;
  }
}
