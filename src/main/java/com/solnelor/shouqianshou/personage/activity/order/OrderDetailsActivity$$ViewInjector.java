/*
 * Binds the views of the order-details layout to the fields of an OrderDetailsActivity, and later
 * detaches them. inject looks up each id in source through the ButterKnife finder, casts the view
 * to the field's declared type and stores it on target. For the return image and the three action
 * buttons it also installs a listener that forwards each click to target.onClick. reset clears the
 * same set of fields that inject filled.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.MyListView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class OrderDetailsActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it. findRequiredView reports an
   * error naming the quoted field, and method if given, when the id is absent from source, so
   * every id here must exist in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDetailsActivity target, Object source) {
    View view;
    // Each cast that follows must match the view's real class in the layout. Otherwise a
    // ClassCastException stops injection partway, and every later field stays unset.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = (ImageView) view;
    // Passes the clicked view to target.onClick, which tells sources apart by id. A later
    // setOnClickListener on the same view replaces this forwarder, because a view holds one click
    // listener.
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
    view = finder.findRequiredView(source, R.id.m_adress_icon, "field 'mAdressIcon'");
    target.mAdressIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_details_adress, "field 'mDetailsAdress'");
    target.mDetailsAdress = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_releatity, "field 'mReleatity'");
    target.mReleatity = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.m_details_googs, "field 'mDetailsGoogs'");
    // Stored as MyListView. The activity attaches its goods adapter and its item-click handler to
    // this view after each successful load.
    target.mDetailsGoogs = (MyListView) view;
    view = finder.findRequiredView(source, R.id.m_item_freight, "field 'mItemFreight'");
    target.mItemFreight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_item_goos_num, "field 'mItemGoosNum'");
    target.mItemGoosNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_item_goos_price, "field 'mItemGoosPrice'");
    target.mItemGoosPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_goods_pirce, "field 'mOrderdetailsGoodsPirce'");
    target.mOrderdetailsGoodsPirce = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_goods_freight, "field 'mOrderdetailsGoodsFreight'");
    target.mOrderdetailsGoodsFreight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_goods_deduction, "field 'mOrderdetailsGoodsDeduction'");
    target.mOrderdetailsGoodsDeduction = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_goods_true_pirce, "field 'mOrderdetailsGoodsTruePirce'");
    target.mOrderdetailsGoodsTruePirce = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_goods_jifen, "field 'mOrderdetailsGoodsJifen'");
    // The layout view behind this id must be an HtmlTextView for the cast to succeed.
    target.mOrderdetailsGoodsJifen = (HtmlTextView) view;
    view = finder.findRequiredView(source, R.id.m_tick_num, "field 'mTickNum'");
    target.mTickNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_num, "field 'mOrderdetailsNum'");
    target.mOrderdetailsNum = (Button) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_time, "field 'mOrderdetailsTime'");
    target.mOrderdetailsTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_payment_style, "field 'mOrderdetailsPaymentStyle'");
    target.mOrderdetailsPaymentStyle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_payment_liushui, "field 'mOrderdetailsPaymentLiushui'");
    target.mOrderdetailsPaymentLiushui = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_payment_fapiao, "field 'mOrderdetailsPaymentFapiao'");
    target.mOrderdetailsPaymentFapiao = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_orderdetails_payment_beizhu, "field 'mOrderdetailsPaymentBeizhu'");
    target.mOrderdetailsPaymentBeizhu = (TextView) view;
    // The three action buttons get the same forwarding listener as the return image. The
    // activity's onClick handles only the return id, and showTopData overwrites these listeners
    // for each order status.
    view = finder.findRequiredView(source, R.id.m_item_wuliu, "field 'mItemWuliu' and method 'onClick'");
    target.mItemWuliu = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_item_canle, "field 'mItemCanle' and method 'onClick'");
    target.mItemCanle = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_item_pay_ment, "field 'mItemPayMent' and method 'onClick'");
    target.mItemPayMent = (Button) view;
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
    view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
    target.mLie = (LinearLayout) view;
  }

  /**
   * Nulls each field that inject set, in the same order. Only the target's references are cleared;
   * the listeners installed by inject remain on the views themselves.
   */
  public static void reset(OrderDetailsActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mAdressIcon = null;
    target.mName = null;
    target.mPhone = null;
    target.mDetailsAdress = null;
    target.mReleatity = null;
    target.mDetailsGoogs = null;
    target.mItemFreight = null;
    target.mItemGoosNum = null;
    target.mItemGoosPrice = null;
    target.mOrderdetailsGoodsPirce = null;
    target.mOrderdetailsGoodsFreight = null;
    target.mOrderdetailsGoodsDeduction = null;
    target.mOrderdetailsGoodsTruePirce = null;
    target.mOrderdetailsGoodsJifen = null;
    target.mTickNum = null;
    target.mOrderdetailsNum = null;
    target.mOrderdetailsTime = null;
    target.mOrderdetailsPaymentStyle = null;
    target.mOrderdetailsPaymentLiushui = null;
    target.mOrderdetailsPaymentFapiao = null;
    target.mOrderdetailsPaymentBeizhu = null;
    target.mItemWuliu = null;
    target.mItemCanle = null;
    target.mItemPayMent = null;
    target.mLinGone = null;
    target.mLie = null;
  }
}
