/*
 * Binds AssessActivity's four views to its fields and sends taps on the back arrow and the submit
 * button to the activity's onClick. reset clears those fields again. inject needs the layout in
 * place first, because findRequiredView looks each id up in source.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class AssessActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AssessActivity target, Object source) {
        View view;
        // The text names the field and the method so that a missing view can be reported against
        // them. The same View is then cast to the field's type and given a listener.
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // Both listeners pass the tapped view on, so onClick tells the two apart only by its id.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View p0) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_assess_list, "field 'mAssessList'");
        target.mAssessList = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.m_assess_commit, "field 'mAssessCommit' and method 'onClick'");
        target.mAssessCommit = (Button) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View p0) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * Nulls every field that inject set. The listeners stay on the views, which are not touched
     * here.
     */
    public static void reset(AssessActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mAssessList = null;
        target.mAssessCommit = null;
    }
}
