package com.solnelor.shouqianshou.personage.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class AddDeatilsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.order.AddDeatilsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
        target.mLie = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_name_edt, "field 'mNameEdt'");
        target.mNameEdt = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_phone_edt, "field 'mPhoneEdt'");
        target.mPhoneEdt = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_area, "field 'mArea' and method 'onClick'");
        target.mArea = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_detail_edt, "field 'mDetailEdt'");
        target.mDetailEdt = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_save, "field 'mSave' and method 'onClick'");
        target.mSave = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    public static void reset(com.solnelor.shouqianshou.personage.activity.order.AddDeatilsActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mLie = null;
        target.mNameEdt = null;
        target.mPhoneEdt = null;
        target.mArea = null;
        target.mDetailEdt = null;
        target.mSave = null;
    }
}
