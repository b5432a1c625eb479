/*
 * Binds the coupon-code screen's title bar, text box and redeem button onto ChangeCdkeyActivity.
 * Clicks from the back icon and the redeem button both go to onClick(View), which tells them apart
 * by id. reset nulls the five fields.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class ChangeCdkeyActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ChangeCdkeyActivity target, Object source) {
        View view;
        // Each lookup is required, so a missing id fails during injection. The listener forwards
        // the clicked view for the id switch in onClick.
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(
          new View.OnClickListener() {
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
        // The text box gets no listener; its text is read only when the redeem button is clicked.
        view = finder.findRequiredView(source, R.id.m_input_edt, "field 'mInputEdt'");
        target.mInputEdt = (EditText) view;
        // The redeem button shares the back icon's onClick target, so both need a case there.
        view = finder.findRequiredView(source, R.id.m_change_btn, "field 'mChangeBtn' and method 'onClick'");
        target.mChangeBtn = (Button) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override public void onClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
    }

    /**
     * Clears each field that inject assigned.
     */
    public static void reset(ChangeCdkeyActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mInputEdt = null;
        target.mChangeBtn = null;
    }
}
