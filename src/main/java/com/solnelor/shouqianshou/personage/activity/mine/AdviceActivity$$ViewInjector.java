/*
 * Binds the feedback screen's title, text box, two buttons and container onto AdviceActivity. It
 * routes clicks from the back icon, the cancel button and the submit button to onClick(View),
 * which tells them apart by view id. reset nulls all six fields.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class AdviceActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AdviceActivity target, Object source) {
        View view;
        // A required lookup: a layout without this id fails during injection instead of leaving
        // the field null.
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
        view = finder.findRequiredView(source, R.id.m_refund_edt, "field 'mRefundEdt'");
        target.mRefundEdt = (EditText) view;
        // Cancel and submit each get their own listener, but all three forward the view. Adding a
        // clickable id therefore needs both a listener here and a case in onClick.
        view = finder.findRequiredView(source, R.id.m_refund_cancel, "field 'mRefundCancel' and method 'onClick'");
        target.mRefundCancel = (Button) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override public void onClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.m_refund_ok, "field 'mRefundOk' and method 'onClick'");
        target.mRefundOk = (Button) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override public void onClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        // The container is bound without a listener. The activity hands it to the HTTP helper as
        // the view for the request.
        view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
        target.mLie = (LinearLayout) view;
    }

    /**
     * Nulls every field that inject set.
     */
    public static void reset(AdviceActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRefundEdt = null;
        target.mRefundCancel = null;
        target.mRefundOk = null;
        target.mLie = null;
    }
}
