/*
 * Binds MainActivity's mTabs to the RadioGroup with id main_tabs, and nulls the field on reset.
 */
package com.solnelor.shouqianshou.solnelor.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MainActivity$$ViewInjector {
    /**
     * Fails with the quoted description if main_tabs is not in the layout.
     */
    public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_tabs, "field 'mTabs'");
        target.mTabs = (RadioGroup) view;
    }

    public static void reset(MainActivity target) {
        target.mTabs = null;
    }
}
