/*
 * Binds AccountActivity's view fields to the views of its layout and wires its clickable rows to
 * the activity's single onClick handler. inject looks up each view by id through the given finder,
 * casts it to the field's declared type and stores it on the target. For the nine ids that the
 * activity's onClick handles, it also installs a listener that forwards the click. reset sets all
 * 28 fields back to null, so inject must run before the activity touches any field, and reset only
 * after it stops using them.
 */
package com.solnelor.shouqianshou.personage.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.CircleImageView;

public class AccountActivity$$ViewInjector {
  /**
   * target has to be final because each anonymous listener below captures it and calls back into
   * it long after inject has returned.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.account.AccountActivity target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout;
    // the description text only names the field and method for that failure.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    // The cast throws ClassCastException if the layout declares a different widget type under this
    // id, so changing the XML means changing the field type as well.
    target.mTitleReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // Every forwarded click lands in the same target.onClick, which tells rows apart by
          // p0.getId(); a new clickable row therefore needs both a listener here and a case in
          // that switch.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_touxiang, "field 'mTouxiang'");
    target.mTouxiang = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_icons, "field 'mAccountIcons'");
    target.mAccountIcons = (CircleImageView) view;
    // This LinearLayout row receives the clicks, while the CircleImageView bound just above only
    // displays the picture; the same row and text pairing repeats for name, nickname, sex,
    // birthday, safety, phone and email.
    view = finder.findRequiredView(source, R.id.m_account_icon, "field 'mAccountIcon' and method 'onClick'");
    target.mAccountIcon = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_yonghu, "field 'mYonghu'");
    target.mYonghu = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_names, "field 'mAccountNames'");
    target.mAccountNames = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_name, "field 'mAccountName' and method 'onClick'");
    target.mAccountName = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_ceshi, "field 'mCeshi'");
    target.mCeshi = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_nicknames, "field 'mAccountNicknames'");
    target.mAccountNicknames = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_nickname, "field 'mAccountNickname' and method 'onClick'");
    target.mAccountNickname = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_xingbie, "field 'mXingbie'");
    target.mXingbie = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_s, "field 'mAccountS'");
    target.mAccountS = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_sex, "field 'mAccountSex' and method 'onClick'");
    target.mAccountSex = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_chusehgn, "field 'mChusehgn'");
    target.mChusehgn = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_birthdays, "field 'mAccountBirthdays'");
    target.mAccountBirthdays = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_birthday, "field 'mAccountBirthday' and method 'onClick'");
    target.mAccountBirthday = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_zhanghu, "field 'mZhanghu'");
    target.mZhanghu = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_safetys, "field 'mAccountSafetys'");
    target.mAccountSafetys = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_safety, "field 'mAccountSafety' and method 'onClick'");
    target.mAccountSafety = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shouji, "field 'mShouji'");
    target.mShouji = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_changephones, "field 'mAccountChangephones'");
    target.mAccountChangephones = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_changephone, "field 'mAccountChangephone' and method 'onClick'");
    target.mAccountChangephone = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_email, "field 'mEmail'");
    target.mEmail = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_emails, "field 'mAccountEmails'");
    target.mAccountEmails = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_account_email, "field 'mAccountEmail' and method 'onClick'");
    target.mAccountEmail = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mLie gets no listener; the activity only hands it to its AsyHttpClicenUtils requests.
    view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
    target.mLie = (LinearLayout) view;
  }

  /**
   * Drops every reference that inject stored on the target; the click listeners stay attached to
   * the views themselves and still point at target.
   */
  public static void reset(com.solnelor.shouqianshou.personage.activity.account.AccountActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mTouxiang = null;
    target.mAccountIcons = null;
    target.mAccountIcon = null;
    target.mYonghu = null;
    target.mAccountNames = null;
    target.mAccountName = null;
    target.mCeshi = null;
    target.mAccountNicknames = null;
    target.mAccountNickname = null;
    target.mXingbie = null;
    target.mAccountS = null;
    target.mAccountSex = null;
    target.mChusehgn = null;
    target.mAccountBirthdays = null;
    target.mAccountBirthday = null;
    target.mZhanghu = null;
    target.mAccountSafetys = null;
    target.mAccountSafety = null;
    target.mShouji = null;
    target.mAccountChangephones = null;
    target.mAccountChangephone = null;
    target.mEmail = null;
    target.mAccountEmails = null;
    target.mAccountEmail = null;
    target.mLie = null;
  }
}
