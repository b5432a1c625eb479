/*
 * Binds the views of PaymentActivity's layout to the activity's fields and wires six of them (the
 * back arrow, four payment-option rows and the confirm button) to the activity's single onClick.
 * inject fills all twenty fields from the given source, and reset sets the same twenty fields back
 * to null. The activity's onClick switches on the clicked view's id, so each listener passes the
 * view through unchanged.
 */
package com.solnelor.shouqianshou.payment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class PaymentActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners can capture it. Every lookup goes through
     * findRequiredView, so a missing id stops injection with an error built from the description
     * string. A view whose class differs from the field's type fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final PaymentActivity target, Object source) {
        View view;
        // The quoted description is used only in the error raised when the id is absent from the
        // layout; it names the field, plus the method when a listener is attached.
        view = finder.findRequiredView(source, R.id.m_title_title, "field 'mTitleTitle'");
        target.mTitleTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // The listener forwards the clicked view itself, so onClick can tell the six wired views
        // apart by id. The same pattern repeats for each view marked "and method 'onClick'".
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                        android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        // Views with no click handler are cast and assigned in one step, without going through the
        // shared view variable.
        target.mBalanceNum = (TextView) finder.findRequiredView(source, R.id.m_balance_num, "field 'mBalanceNum'");
        view = finder.findRequiredView(source, R.id.zhi_Image, "field 'zhiImage'");
        target.zhiImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_zhifubao_pay, "field 'mZhifubaoPay'");
        target.mZhifubaoPay = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'onClick'");
        target.zhifubao = (RelativeLayout) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                        android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        target.weiImage = (ImageView) finder.findRequiredView(source, R.id.wei_Image, "field 'weiImage'");
        view = finder.findRequiredView(source, R.id.m_weixin_pay, "field 'mWeixinPay'");
        target.mWeixinPay = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
        target.weixin = (RelativeLayout) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                        android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        target.yinImage = (ImageView) finder.findRequiredView(source, R.id.yin_Image, "field 'yinImage'");
        view = finder.findRequiredView(source, R.id.m_yinlian_pay, "field 'mYinlianPay'");
        target.mYinlianPay = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.yinlian, "field 'yinlian' and method 'onClick'");
        target.yinlian = (RelativeLayout) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                        android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        target.yuImage = (ImageView) finder.findRequiredView(source, R.id.yu_Image, "field 'yuImage'");
        view = finder.findRequiredView(source, R.id.m_yu_text, "field 'mYuText'");
        target.mYuText = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_yu_num, "field 'mYuNum'");
        target.mYuNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_yu_text1, "field 'mYuText1'");
        target.mYuText1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_yu_pay, "field 'mYuPay'");
        target.mYuPay = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.m_yu_rl, "field 'mYuRl' and method 'onClick'");
        target.mYuRl = (RelativeLayout) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                        android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        // The confirm button is the only wired view whose click starts a payment; the other five
        // only navigate back or change the selected option.
        view = finder.findRequiredView(source, R.id.m_affirm_pay, "field 'mAffirmPay' and method 'onClick'");
        target.mAffirmPay = (Button) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                        android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        // mLie is the view passed to the HTTP helpers in PaymentActivity, which use it to show
        // loading and retry states.
        target.mLie = (LinearLayout) finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
    }

    /**
     * Nulls every field that inject assigned, in the same order, so the activity stops holding its
     * views. Listeners set by inject stay on the views themselves because nothing here removes
     * them.
     */
    public static void reset(PaymentActivity target) {
        target.mTitleTitle = null;
        target.mTitleReturn = null;
        target.mBalanceNum = null;
        target.zhiImage = null;
        target.mZhifubaoPay = null;
        target.zhifubao = null;
        target.weiImage = null;
        target.mWeixinPay = null;
        target.weixin = null;
        target.yinImage = null;
        target.mYinlianPay = null;
        target.yinlian = null;
        target.yuImage = null;
        target.mYuText = null;
        target.mYuNum = null;
        target.mYuText1 = null;
        target.mYuPay = null;
        target.mYuRl = null;
        target.mAffirmPay = null;
        target.mLie = null;
    }
}
