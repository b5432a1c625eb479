/*
 * Binds each view of the points-order details screen into the matching field of a
 * JifenOrderDetailsActivity, and later clears those fields. inject looks up every id through the
 * ButterKnife Finder, casts the result to the field's declared type and stores it. Only the back
 * arrow also gets a click listener. reset sets the same twenty-one fields back to null, so the two
 * methods must list the same fields.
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

public class JifenOrderDetailsActivity$$ViewInjector {
   /**
    * findRequiredView fails with an error that includes the description string when the id is not
    * found in source, so every id here must exist in the layout. Each cast also requires the view
    * to be of the listed type, or a ClassCastException is thrown.
    */
   public static void inject(ButterKnife.Finder finder, final JifenOrderDetailsActivity target, Object source) {
      View view = finder.findRequiredView(source, R.id.m_title_return, "field \'mTitleReturn\' and method \'onClick\'");
      target.mTitleReturn = (ImageView)view;
      // The listener captures the final target, so a tap on the back arrow calls target.onClick,
      // which finishes the activity.
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            target.onClick();
         }
      });
      view = finder.findRequiredView(source, R.id.m_title, "field \'mTitle\'");
      target.mTitle = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_right, "field \'mRight\'");
      target.mRight = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_adress_icon, "field \'mAdressIcon\'");
      target.mAdressIcon = (ImageView)view;
      view = finder.findRequiredView(source, R.id.m_name, "field \'mName\'");
      target.mName = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_phone, "field \'mPhone\'");
      target.mPhone = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_details_adress, "field \'mDetailsAdress\'");
      target.mDetailsAdress = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_releatity, "field \'mReleatity\'");
      target.mReleatity = (RelativeLayout)view;
      view = finder.findRequiredView(source, R.id.m_details_googs, "field \'mDetailsGoogs\'");
      // The goods list is cast to the project's MyListView, so the layout must declare that class
      // for this id.
      target.mDetailsGoogs = (MyListView)view;
      view = finder.findRequiredView(source, R.id.m_orderdetails_goods_pirce, "field \'mOrderdetailsGoodsPirce\'");
      target.mOrderdetailsGoodsPirce = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_tick_num, "field \'mTickNum\'");
      target.mTickNum = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_orderdetails_num, "field \'mOrderdetailsNum\'");
      target.mOrderdetailsNum = (Button)view;
      view = finder.findRequiredView(source, R.id.m_orderdetails_time, "field \'mOrderdetailsTime\'");
      target.mOrderdetailsTime = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_orderdetails_payment_style, "field \'mOrderdetailsPaymentStyle\'");
      target.mOrderdetailsPaymentStyle = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_orderdetails_payment_liushui, "field \'mOrderdetailsPaymentLiushui\'");
      target.mOrderdetailsPaymentLiushui = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_orderdetails_payment_beizhu, "field \'mOrderdetailsPaymentBeizhu\'");
      target.mOrderdetailsPaymentBeizhu = (TextView)view;
      view = finder.findRequiredView(source, R.id.m_lie, "field \'mLie\'");
      target.mLie = (LinearLayout)view;
      view = finder.findRequiredView(source, R.id.m_item_wuliu, "field \'mItemWuliu\'");
      target.mItemWuliu = (Button)view;
      view = finder.findRequiredView(source, R.id.m_item_canle, "field \'mItemCanle\'");
      target.mItemCanle = (Button)view;
      view = finder.findRequiredView(source, R.id.m_item_pay_ment, "field \'mItemPayMent\'");
      target.mItemPayMent = (Button)view;
      view = finder.findRequiredView(source, R.id.m_lin_gone, "field \'mLinGone\'");
      target.mLinGone = (LinearLayout)view;
   }

   /**
    * Dropping the references lets the views be collected once the activity is done with them;
    * after reset, any use of these fields sees null.
    */
   public static void reset(JifenOrderDetailsActivity target) {
      target.mTitleReturn = null;
      target.mTitle = null;
      target.mRight = null;
      target.mAdressIcon = null;
      target.mName = null;
      target.mPhone = null;
      target.mDetailsAdress = null;
      target.mReleatity = null;
      target.mDetailsGoogs = null;
      target.mOrderdetailsGoodsPirce = null;
      target.mTickNum = null;
      target.mOrderdetailsNum = null;
      target.mOrderdetailsTime = null;
      target.mOrderdetailsPaymentStyle = null;
      target.mOrderdetailsPaymentLiushui = null;
      target.mOrderdetailsPaymentBeizhu = null;
      target.mLie = null;
      target.mItemWuliu = null;
      target.mItemCanle = null;
      target.mItemPayMent = null;
      target.mLinGone = null;
   }
}
