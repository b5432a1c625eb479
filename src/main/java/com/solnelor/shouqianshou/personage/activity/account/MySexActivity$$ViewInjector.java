/*
 * Binds the six widgets of the sex-editing screen onto MySexActivity's fields and routes clicks
 * from the back icon and the submit button to its onClick(View). inject has to run once the layout
 * is in place, because every lookup is required; reset clears the same fields so the activity
 * stops holding its views.
 */
package com.solnelor.shouqianshou.personage.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MySexActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MySexActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field and
        // method to report in that failure, so a missing id surfaces here instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // Both listeners pass the clicked view through, so onClick tells the back icon from the
        // submit button by its id.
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
        view = finder.findRequiredView(source, R.id.m_update_sex_rb1, "field 'mUpdateSexRb1'");
        target.mUpdateSexRb1 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.m_update_sex_rb2, "field 'mUpdateSexRb2'");
        target.mUpdateSexRb2 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.m_update_sex_btn, "field 'mUpdateSexBtn' and method 'onClick'");
        target.mUpdateSexBtn = (Button) view;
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
     * Nulls each of the six fields that inject assigned, in the same order.
     */
    public static void reset(MySexActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mUpdateSexRb1 = null;
        target.mUpdateSexRb2 = null;
        target.mUpdateSexBtn = null;
    }
}
