/*
 * Binds PersonageFragment's annotated views from the inflated source into its fields by id. Each
 * clickable view gets a listener that forwards to the fragment's single onClick. The fragment
 * calls inject through ButterKnife right after inflating and before any field is used. It calls
 * reset when its view is destroyed, and reset nulls the same fields so no widget outlives its
 * tree. All lookups go through the passed Finder, which searches the given source.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds no state; both methods are static and act only on the target passed in.
 */
public class PersonageFragment$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted text, which names the field and any method,
   * when the source has no view with that id. Removing a view from the layout therefore breaks
   * here rather than as a later null. The casts are checked at run time, so a different widget
   * type under an id throws ClassCastException at that line.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.solnelor.fragment.PersonageFragment target, Object source) {
    // Reused for every lookup; each setOnClickListener below acts on the view assigned just before
    // it.
    View view;
    // This id serves both a field and onClick, so the description names both, and one lookup feeds
    // the field and the listener.
    view = finder.findRequiredView(source, R.id.m_mine_message, "field 'mMineMessage' and method 'onClick'");
    target.mMineMessage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Every listener in this method does the same thing: it passes the clicked view on to
          // target.onClick, which tells the buttons apart by view id. target is final so the
          // anonymous classes can capture it.
          target.onClick(p0);
        }
      });
    // Views without a listener are display-only here; the direct-cast form and the view-variable
    // form bind in the same way.
    target.mineTkdNum = (TextView) finder.findRequiredView(source, R.id.mine_tkd_num, "field 'mineTkdNum'");
    view = finder.findRequiredView(source, R.id.m_yihe_mine_icon, "field 'mYiheMineIcon'");
    // CircleImageView is the project's own widget; the layout must declare that class under this
    // id for the cast to hold.
    target.mYiheMineIcon = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.m_mine_name, "field 'mMineName' and method 'onClick'");
    target.mMineName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_personal_register, "field 'mPersonalRegister' and method 'onClick'");
    target.mPersonalRegister = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The logged-out block takes no clicks itself; those go to m_mine_name and
    // m_personal_register, which are bound above.
    target.mNoLogin = (LinearLayout) finder.findRequiredView(source, R.id.m_no_login, "field 'mNoLogin'");
    view = finder.findRequiredView(source, R.id.m_personal_name, "field 'mPersonalName'");
    target.mPersonalName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_personal_vip, "field 'mPersonalVip'");
    target.mPersonalVip = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_m_go_login, "field 'mMGoLogin'");
    target.mMGoLogin = (RelativeLayout) view;
    // Field names in these assignments must match the fragment's fields exactly, because the
    // fields are written directly and so cannot be private.
    view = finder.findRequiredView(source, R.id.m_mine_deatils, "field 'mMineDeatils' and method 'onClick'");
    target.mMineDeatils = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_all_order, "field 'mAllOrder' and method 'onClick'");
    target.mAllOrder = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The five order rows repeat one pattern: an icon bound for the fragment, a count TextView,
    // then the row layout that carries the click listener.
    target.mIcon1 = (ImageView) finder.findRequiredView(source, R.id.m_icon1, "field 'mIcon1'");
    view = finder.findRequiredView(source, R.id.m_mine_payment_num, "field 'mMinePaymentNum'");
    target.mMinePaymentNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_payment, "field 'mMinePayment' and method 'onClick'");
    target.mMinePayment = (AutoRelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mIcon2 = (ImageView) finder.findRequiredView(source, R.id.m_icon2, "field 'mIcon2'");
    view = finder.findRequiredView(source, R.id.m_mine_fahuo_num, "field 'mMineFahuoNum'");
    target.mMineFahuoNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_fahuo, "field 'mMineFahuo' and method 'onClick'");
    target.mMineFahuo = (AutoRelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mIcon3 = (ImageView) finder.findRequiredView(source, R.id.m_icon3, "field 'mIcon3'");
    view = finder.findRequiredView(source, R.id.m_mine_shouhuo_num, "field 'mMineShouhuoNum'");
    target.mMineShouhuoNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_shouhuo, "field 'mMineShouhuo' and method 'onClick'");
    target.mMineShouhuo = (AutoRelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mIcon4 = (ImageView) finder.findRequiredView(source, R.id.m_icon4, "field 'mIcon4'");
    view = finder.findRequiredView(source, R.id.m_mine_pingjia_num, "field 'mMinePingjiaNum'");
    target.mMinePingjiaNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_pingjia, "field 'mMinePingjia' and method 'onClick'");
    target.mMinePingjia = (AutoRelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mIcon5 = (ImageView) finder.findRequiredView(source, R.id.m_icon5, "field 'mIcon5'");
    view = finder.findRequiredView(source, R.id.m_mine_exit_num, "field 'mMineExitNum'");
    target.mMineExitNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_tuikuan, "field 'mMineTuikuan' and method 'onClick'");
    target.mMineTuikuan = (AutoRelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The VIP label and the discount text are bound display-only; the fragment shows or hides them
    // by login state and user type.
    target.mGoinVips = (TextView) finder.findRequiredView(source, R.id.m_goin_vips, "field 'mGoinVips'");
    view = finder.findRequiredView(source, R.id.m_rebate, "field 'mRebate'");
    target.mRebate = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_my_vip, "field 'mMyVip' and method 'onClick'");
    target.mMyVip = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The menu rows from here on are AutoLinearLayouts with listeners, and the fragment gates each
    // of their clicks on Login.goLogin.
    view = finder.findRequiredView(source, R.id.m_adress, "field 'mAdress' and method 'onClick'");
    target.mAdress = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_integral_shop, "field 'mIntegralShop' and method 'onClick'");
    target.mIntegralShop = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_collect, "field 'mCollect' and method 'onClick'");
    target.mCollect = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_near_look, "field 'mNearLook' and method 'onClick'");
    target.mNearLook = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_recent, "field 'mRecent' and method 'onClick'");
    target.mRecent = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_settings, "field 'mSettings' and method 'onClick'");
    target.mSettings = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // mNoface and mNoface1 are kept as plain View with no cast, so any widget type under these ids
    // binds without error.
    view = finder.findRequiredView(source, R.id.m_noface, "field 'mNoface'");
    target.mNoface = view;
    view = finder.findRequiredView(source, R.id.m_noface1, "field 'mNoface1'");
    target.mNoface1 = view;
    view = finder.findRequiredView(source, R.id.m_my_qianbao, "field 'mMyQianbao' and method 'onClick'");
    target.mMyQianbao = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_ziaxiankefu, "field 'mZiaxiankefu' and method 'onClick'");
    target.mZiaxiankefu = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_chengweiVIP, "field 'mChengweiVIP' and method 'onClick'");
    target.mChengweiVIP = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_my_quan, "field 'mMyQuan' and method 'onClick'");
    target.mMyQuan = (AutoLinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This ScrollView is the view the fragment hands to its request helper when it asks for the
    // profile.
    target.mLie = (ScrollView) finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
    view = finder.findRequiredView(source, R.id.m_html, "field 'mHtml'");
    target.mHtml = (TextView) view;
    // The field name and the id differ here; the binding follows the fragment's
    // @InjectView(R.id.m_ssss) on mConsumeHint, not the name.
    view = finder.findRequiredView(source, R.id.m_ssss, "field 'mConsumeHint'");
    target.mConsumeHint = (LinearLayout) view;
  }

  /**
   * Must null every field that inject assigns, or the fragment keeps the old view tree alive after
   * onDestroyView; a new binding needs a line in both methods. Listeners are not detached here,
   * because they belong to the views being dropped.
   */
  public static void reset(com.solnelor.shouqianshou.solnelor.fragment.PersonageFragment target) {
    target.mMineMessage = null;
    target.mineTkdNum = null;
    target.mYiheMineIcon = null;
    target.mMineName = null;
    target.mPersonalRegister = null;
    target.mNoLogin = null;
    target.mPersonalName = null;
    target.mPersonalVip = null;
    target.mMGoLogin = null;
    target.mMineDeatils = null;
    target.mAllOrder = null;
    target.mIcon1 = null;
    target.mMinePaymentNum = null;
    target.mMinePayment = null;
    target.mIcon2 = null;
    target.mMineFahuoNum = null;
    target.mMineFahuo = null;
    target.mIcon3 = null;
    target.mMineShouhuoNum = null;
    target.mMineShouhuo = null;
    target.mIcon4 = null;
    target.mMinePingjiaNum = null;
    target.mMinePingjia = null;
    target.mIcon5 = null;
    target.mMineExitNum = null;
    target.mMineTuikuan = null;
    target.mGoinVips = null;
    target.mRebate = null;
    target.mMyVip = null;
    target.mAdress = null;
    target.mIntegralShop = null;
    target.mCollect = null;
    target.mNearLook = null;
    target.mRecent = null;
    target.mSettings = null;
    target.mNoface = null;
    target.mNoface1 = null;
    target.mMyQianbao = null;
    target.mZiaxiankefu = null;
    target.mChengweiVIP = null;
    target.mMyQuan = null;
    target.mLie = null;
    target.mHtml = null;
    target.mConsumeHint = null;
  }
}
