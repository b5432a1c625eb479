/*
 * Binds the order-confirmation screen's views to the activity's fields and connects their clicks.
 * inject looks up each view by resource id in source through the ButterKnife finder, casts it to
 * the field's widget type and stores it on target. Seven views also get a listener that passes the
 * clicked view to target.onClick, which picks the action by view id. reset sets every field that
 * inject assigned back to null, so the target stops holding those views.
 */
package com.solnelor.shouqianshou.cart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Has only static methods and keeps no state of its own; every result is written onto the target
 * passed in.
 */
public class OrderAffirmActivity$$ViewInjector {
    /**
     * target is final because the anonymous listeners below capture it, and source is whatever the
     * finder searches. findRequiredView throws when an id is absent, and its message uses the
     * description string. Every id listed here must therefore exist in the layout, or injection
     * stops at that lookup with the earlier fields already set.
     */
    public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.cart.activity.OrderAffirmActivity target, Object source) {
        // Reused for every lookup, and each cast applies only to the view just found. If the
        // layout gives an id a different widget type than its field, that cast throws
        // ClassCastException.
        View view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        // The listener only forwards the view, so every listener in this method shares one
        // handler, and the target's onClick decides what happens from the view id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_adress_new_icon, "field 'mAdressNewIcon'");
        target.mAdressNewIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_new_name, "field 'mNewName'");
        target.mNewName = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_goin_new, "field 'mGoinNew'");
        target.mGoinNew = (ImageView) view;
        // mNewAdress is both stored as a field and made clickable, and it uses the same onClick as
        // the other address views.
        view = finder.findRequiredView(source, R.id.m_new_adress, "field 'mNewAdress' and method 'onClick'");
        target.mNewAdress = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_adress_icon, "field 'mAdressIcon'");
        target.mAdressIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
        target.mPhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_details_adress, "field 'mDetailsAdress'");
        target.mDetailsAdress = (TextView) view;
        // mGoin and mAdress below each get their own listener, even though they lead to the same
        // onClick call.
        view = finder.findRequiredView(source, R.id.m_goin, "field 'mGoin' and method 'onClick'");
        target.mGoin = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_adress, "field 'mAdress' and method 'onClick'");
        target.mAdress = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Only the reference is stored here; the activity attaches the list's adapter later.
        view = finder.findRequiredView(source, R.id.m_mine_affirm_list, "field 'mMineAffirmList'");
        target.mMineAffirmList = (ExpandableListView) view;
        view = finder.findRequiredView(source, R.id.m_discount_price, "field 'mDiscountPrice'");
        target.mDiscountPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_youhui_ticket, "field 'mYouhuiTicket' and method 'onClick'");
        target.mYouhuiTicket = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_delete_price, "field 'mDeletePrice'");
        target.mDeletePrice = (TextView) view;
        // This id must be an EditText in the layout, because the activity reads its text when the
        // order is submitted.
        view = finder.findRequiredView(source, R.id.m_orderdetails_goods_freight, "field 'mOrderdetailsGoodsFreight'");
        target.mOrderdetailsGoodsFreight = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_buy_message, "field 'mBuyMessage'");
        target.mBuyMessage = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_yunfei, "field 'mYunfei'");
        target.mYunfei = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_yunshu_fei, "field 'mYunshuFei'");
        target.mYunshuFei = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_goin_vips, "field 'mGoinVips'");
        target.mGoinVips = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_fan_ticket, "field 'mFanTicket'");
        // The layout must declare this id as the htmltextview library's HtmlTextView, or this cast
        // fails.
        target.mFanTicket = (HtmlTextView) view;
        view = finder.findRequiredView(source, R.id.m_goods_num, "field 'mGoodsNum'");
        target.mGoodsNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_item_canle, "field 'mItemCanle'");
        target.mItemCanle = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_jifen_moeny, "field 'mJifenMoeny'");
        target.mJifenMoeny = (TextView) view;
        // btnSettle is the button that submits the order through target.onClick.
        view = finder.findRequiredView(source, R.id.btnSettle, "field 'btnSettle' and method 'onClick'");
        target.btnSettle = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_lin_gone, "field 'mLinGone'");
        target.mLinGone = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_item_goos_num, "field 'mItemGoosNum'");
        target.mItemGoosNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
        target.mLie = (LinearLayout) view;
        // m_youji_style has no field. The view is looked up only to attach the listener, so reset
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.m_youji_style, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears each field that inject set. The listeners stay attached to the views, and each
     * listener still holds a reference to target.
     */
    public static void reset(com.solnelor.shouqianshou.cart.activity.OrderAffirmActivity target) {
        target.mTitleReturn = null;
        target.mTitle = null;
        target.mRight = null;
        target.mAdressNewIcon = null;
        target.mNewName = null;
        target.mGoinNew = null;
        target.mNewAdress = null;
        target.mAdressIcon = null;
        target.mName = null;
        target.mPhone = null;
        target.mDetailsAdress = null;
        target.mGoin = null;
        target.mAdress = null;
        target.mMineAffirmList = null;
        target.mDiscountPrice = null;
        target.mYouhuiTicket = null;
        target.mDeletePrice = null;
        target.mOrderdetailsGoodsFreight = null;
        target.mBuyMessage = null;
        target.mYunfei = null;
        target.mYunshuFei = null;
        target.mGoinVips = null;
        target.mFanTicket = null;
        target.mGoodsNum = null;
        target.mItemCanle = null;
        target.mJifenMoeny = null;
        target.btnSettle = null;
        target.mLinGone = null;
        target.mItemGoosNum = null;
        target.mLie = null;
    }
}
