/*
 * Binds each view of the SMS-code login screen to its AuthCodeLoginActivity field by id. Clicks on
 * the return arrow, the phone clear icon, the code button and the login button all go to the
 * activity's single onClick. inject must run before the activity reads any of these fields, and
 * reset clears them afterward. Every lookup is required, so a layout that lacks one of these ids
 * fails inside inject rather than later at first use.
 */
package com.solnelor.shouqianshou.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class AuthCodeLoginActivity$$ViewInjector {
  /**
   * finder decides how views are found inside source. Each description string names the field or
   * method being bound and appears in the error raised when that id is missing. Lookups run in
   * order, so a failure leaves the fields after it unset.
   */
  public static void inject(ButterKnife.Finder finder, final AuthCodeLoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
    target.mTitleTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Each listener forwards the clicked view unchanged, so the one onClick method tells the four
    // buttons apart by view.getId().
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_edit_phone, "field 'mEditPhone'");
    target.mEditPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_phone_cancel, "field 'mPhoneCancel' and method 'onClick'");
    target.mPhoneCancel = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_phone_hint, "field 'mPhoneHint'");
    target.mPhoneHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_edit_auth_code, "field 'mEditAuthCode'");
    target.mEditAuthCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_auth_code, "field 'mAuthCode' and method 'onClick'");
    target.mAuthCode = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_auth_code_hint, "field 'mAuthCodeHint'");
    target.mAuthCodeHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (LinearLayout) view;
  }

  public static void reset(AuthCodeLoginActivity target) {
    // Only the field references are cleared. The listeners attached in inject stay on the views.
    target.mTitleTitle = null;
    target.mTitleReturn = null;
    target.mEditPhone = null;
    target.mPhoneCancel = null;
    target.mPhoneHint = null;
    target.mEditAuthCode = null;
    target.mAuthCode = null;
    target.mAuthCodeHint = null;
    target.mLogin = null;
    target.mParentView = null;
  }
}
