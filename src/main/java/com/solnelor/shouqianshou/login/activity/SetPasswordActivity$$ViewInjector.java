/*
 * Binds the password screen's views and click handlers to its layout. inject looks up each view by
 * id from source through the finder, stores it in the matching field of target, and routes clicks
 * on three ids to target.onClick. reset later clears the stored fields.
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

public class SetPasswordActivity$$ViewInjector {
    /**
     * Every lookup is required, so a missing id stops injection with an error carrying the
     * description string. Fields assigned before that point stay assigned.
     */
    public static void inject(ButterKnife.Finder finder, final SetPasswordActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
        target.mTitleTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_password, "field 'mPassword'");
        target.mPassword = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_password_cancel, "field 'mPasswordCancel' and method 'onClick'");
        target.mPasswordCancel = (ImageView) view;
        // The listener captures the final target, so a click reaches the activity's onClick with
        // the clicked view, which it then switches on by id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_password_hint, "field 'mPasswordHint'");
        target.mPasswordHint = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_password2, "field 'mPassword2'");
        target.mPassword2 = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_password2_hint, "field 'mPassword2Hint'");
        target.mPassword2Hint = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_register, "field 'mRegister' and method 'onClick'");
        target.mRegister = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_parent, "field 'mParent'");
        target.mParent = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_yaoqingma, "field 'mYaoqingma'");
        target.mYaoqingma = (EditText) view;
        // Only a listener is bound for the return button; no field holds it, so reset has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.m_title_return, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View view) {
                        target.onClick(view);
                    }
                });
    }

    /**
     * Nulls the nine fields that inject assigned. The click listeners set on those views are left
     * attached.
     */
    public static void reset(SetPasswordActivity target) {
        target.mTitleTitle = null;
        target.mPassword = null;
        target.mPasswordCancel = null;
        target.mPasswordHint = null;
        target.mPassword2 = null;
        target.mPassword2Hint = null;
        target.mRegister = null;
        target.mParent = null;
        target.mYaoqingma = null;
    }
}
