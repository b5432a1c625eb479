/*
 * Binds the views of MyChangePhoneActivity's layout to its fields and sends their clicks to its
 * single onClick handler. inject looks up each id through the finder in the given source, casts
 * the result to the field's declared type and stores it on the target. Six of the views also get a
 * listener that passes the clicked view to target.onClick, where its id decides the action. reset
 * clears the same 27 fields, so the activity must not read them again until inject runs.
 */
package com.solnelor.shouqianshou.personage.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MyChangePhoneActivity$$ViewInjector {

    /**
     * Every lookup is required: if the layout in source lacks one of these ids, findRequiredView
     * fails, and the description string names the field and method that could not be bound. Each
     * cast is checked only at run time, so changing a view's type in the layout without changing
     * the field type throws ClassCastException here. The one local view variable is reused for
     * every lookup, so each listener must be attached before the next lookup replaces it.
     */
    public static void inject(final ButterKnife.Finder finder, final MyChangePhoneActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");

        target.mTitleReturn = (ImageView) view;
        // The anonymous listener captures target, which is why the parameter is final, and passes
        // the clicked view on unchanged so onClick can tell the back arrow from the buttons by
        // getId.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");

        target.mTitle = (TextView) view;

        view = finder.findRequiredView(source, R.id.m_mine_one, "field 'mMineOne'");

        target.mMineOne = (ImageView) view;

        view = finder.findRequiredView(source, R.id.m_mine_one1, "field 'mMineOne1'");

        target.mMineOne1 = (TextView) view;

        view = finder.findRequiredView(source, R.id.m_mine_one2, "field 'mMineOne2'");

        target.mMineOne2 = (TextView) view;

        view = finder.findRequiredView(source, R.id.m_mine_two, "field 'mMineTwo'");

        target.mMineTwo = (ImageView) view;

        view = finder.findRequiredView(source, R.id.m_mine_two1, "field 'mMineTwo1'");

        target.mMineTwo1 = (TextView) view;

        view = finder.findRequiredView(source, R.id.m_mine_two2, "field 'mMineTwo2'");

        target.mMineTwo2 = (TextView) view;

        view = finder.findRequiredView(source, R.id.m_mine_three, "field 'mMineThree'");

        target.mMineThree = (ImageView) view;

        view = finder.findRequiredView(source, R.id.m_mine_three1, "field 'mMineThree1'");

        target.mMineThree1 = (TextView) view;

        view = finder.findRequiredView(source, R.id.m_mine_two4, "field 'mMineTwo4'");

        target.mMineTwo4 = (TextView) view;

        view = finder.findRequiredView(source, R.id.m_mine_edt_code1, "field 'mMineEdtCode1'");

        target.mMineEdtCode1 = (EditText) view;

        view = finder.findRequiredView(source, R.id.m_get_code, "field 'mGetCode' and method 'onClick'");

        target.mGetCode = (Button) view;
        // Both code buttons and the three next buttons share target.onClick, so the switch in the
        // handler, not the listener, picks the step.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.m_tishi, "field 'mTishi'");

        target.mTishi = (TextView) view;

        view = finder.findRequiredView(source, R.id.m_mine_btn_next, "field 'mMineBtnNext' and method 'onClick'");

        target.mMineBtnNext = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.m_lin_num1, "field 'mLinNum1'");

        target.mLinNum1 = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.m_mine_edt_phone, "field 'mMineEdtPhone'");

        target.mMineEdtPhone = (EditText) view;

        view = finder.findRequiredView(source, R.id.m_mine_edt_code2, "field 'mMineEdtCode2'");

        target.mMineEdtCode2 = (EditText) view;

        view = finder.findRequiredView(source, R.id.m_get_code2, "field 'mGetCode2' and method 'onClick'");

        target.mGetCode2 = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.m_tishi2, "field 'mTishi2'");

        target.mTishi2 = (TextView) view;

        view = finder.findRequiredView(source, R.id.m_mine_btn_next2, "field 'mMineBtnNext2' and method 'onClick'");

        target.mMineBtnNext2 = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.m_lin_num2, "field 'mLinNum2'");

        target.mLinNum2 = (LinearLayout) view;

        // mThreeIcon only gets a field and no listener, so clicks on it never reach onClick.
        view = finder.findRequiredView(source, R.id.m_three_icon, "field 'mThreeIcon'");

        target.mThreeIcon = (ImageView) view;

        view = finder.findRequiredView(source, R.id.m_mine_btn_next3, "field 'mMineBtnNext3' and method 'onClick'");

        target.mMineBtnNext3 = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.m_lin_num3, "field 'mLinNum3'");

        // Unlike mLinNum1 and mLinNum2, the third step panel is a RelativeLayout, so the cast and
        // the field type must change together if the layout changes it.
        target.mLinNum3 = (RelativeLayout) view;

        view = finder.findRequiredView(source, R.id.m_bottom_text, "field 'mBottomText'");

        // HtmlTextView comes from the htmltextview library, and the activity uses it to render its
        // HTML footer.
        target.mBottomText = (HtmlTextView) view;

        view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");

        // mLie is a ScrollView on this screen, and the activity later hands it to its HTTP and
        // verification-code helpers.
        target.mLie = (ScrollView) view;
    }

    /**
     * Nulls every field that inject set, in the same order. Only the fields are cleared: the click
     * listeners set by inject stay on their views, and any code that reads these fields after
     * reset sees null.
     */
    public static void reset(MyChangePhoneActivity target) {

        target.mTitleReturn = null;

        target.mTitle = null;

        target.mMineOne = null;

        target.mMineOne1 = null;

        target.mMineOne2 = null;

        target.mMineTwo = null;

        target.mMineTwo1 = null;

        target.mMineTwo2 = null;

        target.mMineThree = null;

        target.mMineThree1 = null;

        target.mMineTwo4 = null;

        target.mMineEdtCode1 = null;

        target.mGetCode = null;

        target.mTishi = null;

        target.mMineBtnNext = null;

        target.mLinNum1 = null;

        target.mMineEdtPhone = null;

        target.mMineEdtCode2 = null;

        target.mGetCode2 = null;

        target.mTishi2 = null;

        target.mMineBtnNext2 = null;

        target.mLinNum2 = null;

        target.mThreeIcon = null;

        target.mMineBtnNext3 = null;

        target.mLinNum3 = null;

        target.mBottomText = null;

        target.mLie = null;

    }
}
