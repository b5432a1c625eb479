/*
 * Binds the login layout's views to LoginFragment's fields and routes their clicks to its single
 * onClick method, then clears those fields again. ButterKnife runs inject when the fragment calls
 * ButterKnife.inject in onCreateView, and runs reset when the fragment calls ButterKnife.reset in
 * onDestroyView. Eight of the thirteen bound views get a click listener, and every listener
 * forwards to target.onClick, which then branches on the view id.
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

/**
 * Assigns LoginFragment's fields directly, which compiles only because this class shares their
 * package and the fields are package-private.
 */
public class LoginFragment$$ViewInjector {
  /**
   * source is the inflated root view handed to ButterKnife.inject, and finder looks up each id
   * under it. findRequiredView throws, using the given description string, when an id is absent,
   * so a layout missing any of these ids fails here rather than leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final LoginFragment target, Object source) {
    View view;
    // The one local view is reused for each lookup that needs both a cast field and a listener;
    // the anonymous listeners capture target, which is why it is final.
    view = finder.findRequiredView(source, R.id.m_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = (Button) view;
    // Each listener passes the clicked view on unchanged, so LoginFragment.onClick tells these
    // buttons apart only by view.getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mEditPhone = (EditText) finder.findRequiredView(source, R.id.m_edit_phone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.m_phone_cancel, "field 'mPhoneCancel' and method 'onClick'");
    target.mPhoneCancel = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mPhoneHint = (TextView) finder.findRequiredView(source, R.id.m_phone_hint, "field 'mPhoneHint'");
    // The password field goes through view like the clickable ones but gets no listener; the
    // fragment handles its input through LoginUtils.setPasswordListener instead.
    view = finder.findRequiredView(source, R.id.m_edit_password, "field 'mEditPassword'");
    target.mEditPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_passowrd_look, "field 'mPassowrdLook' and method 'onClick'");
    target.mPassowrdLook = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mPasswordHint = (TextView) finder.findRequiredView(source, R.id.m_password_hint, "field 'mPasswordHint'");
    view = finder.findRequiredView(source, R.id.m_message_login, "field 'mMessageLogin' and method 'onClick'");
    target.mMessageLogin = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_forget_password, "field 'mForgetPassword' and method 'onClick'");
    target.mForgetPassword = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_wx, "field 'mLoginWx' and method 'onClick'");
    target.mLoginWx = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_qq, "field 'mLoginQq' and method 'onClick'");
    target.mLoginQq = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_wb, "field 'mLoginWb' and method 'onClick'");
    target.mLoginWb = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // mParent is also the container the fragment hands to AsyHttpClicenUtils and
    // BaseActivity.requestNullData.
    target.mParent = (LinearLayout) finder.findRequiredView(source, R.id.m_parent, "field 'mParent'");
  }

  /**
   * Nulls all thirteen fields bound in inject so the fragment stops referencing the old views; the
   * click listeners stay set on the views themselves.
   */
  public static void reset(LoginFragment target) {
    target.mLogin = null;
    target.mEditPhone = null;
    target.mPhoneCancel = null;
    target.mPhoneHint = null;
    target.mEditPassword = null;
    target.mPassowrdLook = null;
    target.mPasswordHint = null;
    target.mMessageLogin = null;
    target.mForgetPassword = null;
    target.mLoginWx = null;
    target.mLoginQq = null;
    target.mLoginWb = null;
    target.mParent = null;
  }
}
