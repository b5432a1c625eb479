/*
 * Binds MyChangeVipActivity's title bar, code field, coupon row and submit button, and attaches
 * click listeners to the back button and the submit button only. Both listeners forward the
 * clicked view to the single target.onClick(View), which tells them apart by id, so a new
 * clickable view needs both a listener here and a case there. reset nulls all six bound fields.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MyChangeVipActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyChangeVipActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_edt, "field 'mEdt'");
        target.mEdt = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_change_coupon, "field 'mChangeCoupon'");
        target.mChangeCoupon = (LinearLayout) view;
        // The submit button is looked up after mChangeCoupon, which gets no listener, so tapping
        // that row does nothing through this binder.
        view = finder.findRequiredView(source, R.id.m_btn, "field 'mBtn' and method 'onClick'");
        target.mBtn = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    public static void reset(MyChangeVipActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mEdt = null;
        target.mChangeCoupon = null;
        target.mBtn = null;
    }
}
