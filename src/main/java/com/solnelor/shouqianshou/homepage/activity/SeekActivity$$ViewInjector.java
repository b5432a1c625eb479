/*
 * Binds SeekActivity's view fields and click handling to views found in a layout source. inject
 * looks up each required id, casts the view into the matching field on the target, and gives
 * clickable views a listener that forwards the event to target.onClick, which tells the buttons
 * apart by view id. reset later drops the stored field references. inject needs the layout to be
 * in place already, since every lookup here is required.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.singletagview.SingleTagView;

public class SeekActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SeekActivity target, Object source) {
        View view;
        // The description string is only used to build ButterKnife's error message when the id is
        // absent from the layout; this view is both stored as mCancel and wired for clicks.
        view = finder.findRequiredView(source, R.id.m_cancel, "field 'mCancel' and method 'onClick'");
        target.mCancel = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // mSeek is stored without a listener; key handling for it is set up later by the activity
        // itself.
        target.mSeek = (EditText) finder.findRequiredView(source, R.id.m_seek, "field 'mSeek'");
        view = finder.findRequiredView(source, R.id.m_seek_icon, "field 'mSeekIcon'");
        target.mSeekIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_hot_grid, "field 'mHotGrid'");
        target.mHotGrid = (SingleTagView) view;
        view = finder.findRequiredView(source, R.id.m_history_grid, "field 'mHistoryGrid'");
        target.mHistoryGrid = (SingleTagView) view;
        view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
        target.mParentView = (LinearLayout) view;
        // m_cancel_history only gets a click listener and no field, so reset has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.m_cancel_history, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears the seven fields set by inject; the click listeners stay attached to the views.
     */
    public static void reset(SeekActivity target) {
        target.mCancel = null;
        target.mTitleReturn = null;
        target.mSeek = null;
        target.mSeekIcon = null;
        target.mHotGrid = null;
        target.mHistoryGrid = null;
        target.mParentView = null;
    }
}
