/*
 * Binds ConversationListActivity's title views: inject looks up the back button and title in
 * source, stores them in the target's fields and routes back-button clicks to target.onClick;
 * reset clears both fields.
 */
package com.solnelor.shouqianshou.rongim;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class ConversationListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConversationListActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not found in source.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.m_title_title, "field 'mTitle'");
  }

  public static void reset(ConversationListActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
  }
}
