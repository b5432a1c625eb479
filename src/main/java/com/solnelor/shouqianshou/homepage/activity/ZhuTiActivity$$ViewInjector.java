/*
 * Binds ZhuTiActivity's title text, return button and goods grid to their views in the given
 * source, and wires the return button's click to the activity's onClick. inject casts each found
 * view to its field's type, and reset sets all three fields back to null.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;

// Generated code from Butter Knife. Do not modify!
public class ZhuTiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.homepage.activity.ZhuTiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
    target.mTitleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Every click on the return view calls the target's no-argument onClick, and the clicked view
    // itself is ignored.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_grid, "field 'mGrid'");
    target.mGrid = (HeaderGridView) view;
  }

  public static void reset(com.solnelor.shouqianshou.homepage.activity.ZhuTiActivity target) {
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mGrid = null;
  }
}
