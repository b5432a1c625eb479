/*
 * Binds AddDeatilsActivity's views: inject looks up each required view by id in source, stores the
 * six fields on target and installs click listeners on the back arrow, the area text and the save
 * button. Each listener forwards to target.onClick, which tells the three apart by view id. The
 * back arrow and the save button get a listener but no field. reset sets the six fields back to
 * null and does not touch the listeners.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class AddDeatilsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.order.AddDeatilsActivity target, Object source) {
        View view;
        // Only a listener here: the activity keeps no field for the back arrow, so the view is not
        // stored.
        view = finder.findRequiredView(source, R.id.m_title_return, "method 'onClick'");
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
        view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
        target.mLie = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_name_edt, "field 'mNameEdt'");
        target.mNameEdt = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_phone_edt, "field 'mPhoneEdt'");
        target.mPhoneEdt = (EditText) view;
        // Both stored and clickable: a click starts the region picker, and the field shows the
        // chosen names.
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
        // Like the back arrow, the save button is used only for its click and gets no field.
        view = finder.findRequiredView(source, R.id.m_save, "method 'onClick'");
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
        target.mTitle = null;
        target.mLie = null;
        target.mNameEdt = null;
        target.mPhoneEdt = null;
        target.mArea = null;
        target.mDetailEdt = null;
    }
}
