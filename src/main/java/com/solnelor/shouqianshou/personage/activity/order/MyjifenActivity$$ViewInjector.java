/*
 * Binds the views of MyjifenActivity's layout to its fields and routes clicks on two of them to
 * the activity's onClick. inject looks up each id in source through the finder, casts the found
 * view to the field's type and stores it on the target. reset sets every one of those fields back
 * to null. Fields read before inject runs, or after reset, are null.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.MyListView;

public class MyjifenActivity$$ViewInjector {
    /**
     * Each findRequiredView call passes a description naming the field and any bound method, so a
     * missing view can be reported. A view whose class differs from the field type fails at the
     * cast with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.order.MyjifenActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // The listener captures the final target and forwards the clicked view to target.onClick,
        // which tells the two clickable views apart by id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_jifen_rule, "field 'mJifenRule' and method 'onClick'");
        target.mJifenRule = (TextView) view;
        // The rule text shares the same onClick as the return icon, so both ids must stay handled
        // in that method's switch.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_jifen_icon, "field 'mJifenIcon'");
        target.mJifenIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_jifen_sheng, "field 'mJifenSheng'");
        target.mJifenSheng = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_jifen_num, "field 'mJifenNum'");
        target.mJifenNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_jifen_details, "field 'mJifenDetails'");
        target.mJifenDetails = (MyListView) view;
        view = finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
        target.mBgfresh = (BGARefreshLayout) view;
        view = finder.findRequiredView(source, R.id.m_zong_lin, "field 'mZongLin'");
        target.mZongLin = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
        target.mParentView = (ScrollView) view;
    }

    /**
     * Nulls the same eleven fields that inject assigns. The click listeners set on the return icon
     * and rule text are not removed here.
     */
    public static void reset(com.solnelor.shouqianshou.personage.activity.order.MyjifenActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mJifenRule = null;
        target.mJifenIcon = null;
        target.mJifenSheng = null;
        target.mJifenNum = null;
        target.mJifenDetails = null;
        target.mBgfresh = null;
        target.mZongLin = null;
        target.mParentView = null;
    }
}
