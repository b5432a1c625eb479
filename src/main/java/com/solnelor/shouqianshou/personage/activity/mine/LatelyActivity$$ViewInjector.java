/*
 * Binds the views of LatelyActivity's layout to its fields and wires its back button, while reset
 * clears those same fields again. inject must run against an inflated layout before the activity
 * touches any of these fields, and after reset every field it bound is null again.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;

public class LatelyActivity$$ViewInjector {
    /**
     * Every lookup is required, so a missing id fails here with the quoted field name instead of
     * leaving a null field; only the back button gets a listener.
     */
    public static void inject(ButterKnife.Finder finder, final LatelyActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View p0
            ) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_gridview, "field 'mGridview'");
        target.mGridview = (GridView) view;
        view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
        target.mRefresh = (BGARefreshLayout) view;
    }

    public static void reset(LatelyActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mGridview = null;
        target.mRefresh = null;
    }
}
