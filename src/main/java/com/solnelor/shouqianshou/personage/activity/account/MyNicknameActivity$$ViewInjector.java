/*
 * Binds MyNicknameActivity's six view fields from the finder's source and sends clicks on the back
 * arrow and the submit button to target.onClick; reset nulls the same six fields.
 */
package com.solnelor.shouqianshou.personage.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MyNicknameActivity$$ViewInjector {

    /**
     * Each lookup is required, and each cast must match the view type in the layout. Here mLie is
     * a LinearLayout, and mRight is bound without a listener.
     */
    public static void inject(final ButterKnife.Finder finder, final MyNicknameActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;

        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;

        view = finder.findRequiredView(source, R.id.m_update_nickname, "field 'mUpdateNickname'");
        target.mUpdateNickname = (EditText) view;

        view = finder.findRequiredView(source, R.id.m_update_nickname_submit, "field 'mUpdateNicknameSubmit' and method 'onClick'");
        target.mUpdateNicknameSubmit = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
        target.mLie = (LinearLayout) view;
    }

    /**
     * Clears only the fields; the two click listeners stay attached to their views.
     */
    public static void reset(MyNicknameActivity target) {
        target.mTitleReturn = null;

        target.mTitle = null;

        target.mRight = null;

        target.mUpdateNickname = null;

        target.mUpdateNicknameSubmit = null;

        target.mLie = null;

    }

}
