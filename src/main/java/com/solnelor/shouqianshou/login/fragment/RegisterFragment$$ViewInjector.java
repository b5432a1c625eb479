/*
 * Binds a RegisterFragment's layout to its fields and wires clicks. inject finds each of eight ids
 * in source, casts the view to the field's type and stores it. It gives the cancel icon, auth-code
 * button and register button listeners that call target.onClick, and reset clears every field
 * afterwards.
 */
package com.solnelor.shouqianshou.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class RegisterFragment$$ViewInjector {
  /**
   * findRequiredView fails rather than returning null, and its text argument only names the field
   * for that failure's message. A layout missing one id stops injection there, and a view of
   * another class makes the cast throw.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_edit_phone, "field 'mEditPhone'");
    target.mEditPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_phone_cancel, "field 'mPhoneCancel' and method 'onClick'");
    target.mPhoneCancel = (ImageView) view;
    // All three listeners forward to the single target.onClick, which tells the views apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_phone_hint, "field 'mPhoneHint'");
    target.mPhoneHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_auth_code, "field 'mAuthCode' and method 'onClick'");
    target.mAuthCode = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_register, "field 'mRegister' and method 'onClick'");
    target.mRegister = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_auth_code_hint, "field 'mAuthCodeHint'");
    target.mAuthCodeHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_edit_auth_code, "field 'mEditAuthCode'");
    target.mEditAuthCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_parent, "field 'mParent'");
    target.mParent = (LinearLayout) view;
  }

  /**
   * Only the fields are cleared and the click listeners stay on the views; the fragment reaches
   * this through ButterKnife.reset in onDestroyView.
   */
  public static void reset(RegisterFragment target) {
    target.mEditPhone = null;
    target.mPhoneCancel = null;
    target.mPhoneHint = null;
    target.mAuthCode = null;
    target.mRegister = null;
    target.mAuthCodeHint = null;
    target.mEditAuthCode = null;
    target.mParent = null;
  }
}
