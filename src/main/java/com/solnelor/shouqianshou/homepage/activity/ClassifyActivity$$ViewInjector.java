/*
 * Binds views from the inflated layout into ClassifyActivity's five fields by id and sends taps on
 * the return and m_seek views to the activity's onClick. reset nulls the same fields.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;

public class ClassifyActivity$$ViewInjector {
    /**
     * findRequiredView fails with an error naming the field if an id is missing from the layout,
     * so a completed inject leaves none of the five fields null.
     */
    public static void inject(ButterKnife.Finder finder, final ClassifyActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
        target.mTitleTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // The anonymous listener only passes the view on; ClassifyActivity.onClick decides the
        // action from the view's id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.m_seek, "field 'mSeek' and method 'onClick'");
        target.mSeek = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.m_grid, "field 'mGrid'");
        target.mGrid = (HeaderGridView) view;
        view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
        target.mRefresh = (BGARefreshLayout) view;
    }

    /**
     * Nulls every field inject set; code running after this must not use the views.
     */
    public static void reset(ClassifyActivity target) {
        target.mTitleTitle = null;
        target.mTitleReturn = null;
        target.mSeek = null;
        target.mGrid = null;
        target.mRefresh = null;
    }
}
