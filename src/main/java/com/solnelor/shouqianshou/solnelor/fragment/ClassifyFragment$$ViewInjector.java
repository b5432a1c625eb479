/*
 * Binds ClassifyFragment's five view fields to views looked up by id in the given source through
 * ButterKnife's Finder. It also routes clicks on the search field to the fragment's no-argument
 * onClick. reset nulls the same five fields, so the fragment keeps no view references once its
 * view is gone.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class ClassifyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ClassifyFragment target, Object source) {
    View view;
    // The description string names the field and the method bound to this id, for the error
    // reported when the layout lacks it.
    view = finder.findRequiredView(source, R.id.m_seek, "field 'mSeek' and method 'onClick'");
    target.mSeek = (EditText) view;
    // The listener holds the final target, so clicks keep calling the fragment instance that was
    // injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_seek_icon, "field 'mSeekIcon'");
    target.mSeekIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_one_list, "field 'mOneList'");
    target.mOneList = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_two_List, "field 'mTwoList'");
    target.mTwoList = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_parent, "field 'mParent'");
    target.mParent = (LinearLayout) view;
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView, and clears every field that inject set.
   */
  public static void reset(ClassifyFragment target) {
    target.mSeek = null;
    target.mSeekIcon = null;
    target.mOneList = null;
    target.mTwoList = null;
    target.mParent = null;
  }
}
