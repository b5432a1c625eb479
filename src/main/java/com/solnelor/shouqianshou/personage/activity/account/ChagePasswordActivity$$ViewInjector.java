/*
 * Connects ChagePasswordActivity to its layout. inject looks up twelve views by id in source and
 * stores each in the matching activity field, cast to its widget type. It routes clicks on the
 * back icon, the code button and the submit button to the activity's single onClick. reset sets
 * the same twelve fields back to null, so the two methods must be kept in step whenever a view
 * field is added or removed.
 */
package com.solnelor.shouqianshou.personage.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class ChagePasswordActivity$$ViewInjector
{

    /**
     * findRequiredView throws, quoting the field description string, when an id is absent from
     * source, so every id here must exist in the layout. The cast that follows fails in the same
     * way if the layout holds another widget type at that id.
     */
    public static void inject(final ButterKnife.Finder finder, final ChagePasswordActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // The listener captures the final target, so all three click ids reach one switch in
        // ChagePasswordActivity.onClick, which tells them apart by view id.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_change_pass_phone, "field 'mChangePassPhone'");
        target.mChangePassPhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_mine_edt_code1, "field 'mMineEdtCode1'");
        target.mMineEdtCode1 = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_get_code, "field 'mGetCode' and method 'onClick'");
        target.mGetCode = (Button) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_login_pass, "field 'mLoginPass'");
        target.mLoginPass = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_mima_gone, "field 'mMimaGone'");
        target.mMimaGone = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.m_login_repass, "field 'mLoginRepass'");
        target.mLoginRepass = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_mima_regone, "field 'mMimaRegone'");
        target.mMimaRegone = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.m_mine_btn_next, "field 'mMineBtnNext' and method 'onClick'");
        target.mMineBtnNext = (Button) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
        target.mLie = (ScrollView) view;
    }

    public static void reset(ChagePasswordActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mChangePassPhone = null;
        target.mMineEdtCode1 = null;
        target.mGetCode = null;
        target.mLoginPass = null;
        target.mMimaGone = null;
        target.mLoginRepass = null;
        target.mMimaRegone = null;
        target.mMineBtnNext = null;
        target.mLie = null;
    }
}
