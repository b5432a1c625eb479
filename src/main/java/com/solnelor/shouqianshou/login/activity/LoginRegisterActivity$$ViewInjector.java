/*
 * Binds the pager and tag strip of the login/register host screen to LoginRegisterActivity and
 * routes clicks on the return, login and register views to its onClick. Those three views are
 * looked up only so listeners can be attached. They have no fields, so reset clears just
 * mViewpager and mTag.
 */
package com.solnelor.shouqianshou.login.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.ZhyTagView;

public class LoginRegisterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginRegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.m_tag, "field 'mTag'");
    target.mTag = (ZhyTagView) view;
    // The description names only the method, because no field receives this view. A missing id
    // still fails inject.
    view = finder.findRequiredView(source, R.id.m_return, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_login, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_register, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  public static void reset(LoginRegisterActivity target) {
    target.mViewpager = null;
    target.mTag = null;
  }
}
