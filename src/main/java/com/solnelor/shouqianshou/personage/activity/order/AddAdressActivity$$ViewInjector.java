/*
 * Binds the views of the address list screen to the fields of an AddAdressActivity, and later
 * releases them. inject asks the ButterKnife finder for each view by id inside source, casts it to
 * the field's type and stores it on target. It also wires the back arrow and the new-address
 * button to target.onClicks. reset sets all nine fields back to null, so inject must run before
 * the activity touches any of them.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.recycleviewmodule.familiar.FamiliarRecyclerView;
import com.solnelor.shouqianshou.R;

public class AddAdressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddAdressActivity target, Object source) {
    View view;
    // The quoted text names the field and method that need this id; ButterKnife puts it in the
    // error it raises when the id is absent from source.
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClicks'");
    target.mTitleReturn = (ImageView) view;
    // The clicked view is passed on unchanged, so onClicks can tell the back arrow from the
    // new-address button by switching on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_mine_message_list, "field 'mMineMessageList'");
    target.mMineMessageList = (FamiliarRecyclerView) view;
    view = finder.findRequiredView(source, R.id.m_bgfresh, "field 'mBgfresh'");
    target.mBgfresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_address_nomore, "field 'mAddressNomore'");
    target.mAddressNomore = (LinearLayout) view;
    // This button uses the same onClicks route as the back arrow.
    view = finder.findRequiredView(source, R.id.m_new_adress, "field 'mNewAdress' and method 'onClicks'");
    target.mNewAdress = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lie, "field 'mLie'");
    target.mLie = (LinearLayout) view;
  }

  /**
   * Drops every view reference, so the activity no longer holds its layout; the fields stay null
   * until inject runs again.
   */
  public static void reset(AddAdressActivity target) {
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mMineMessageList = null;
    target.mBgfresh = null;
    target.mLlContent = null;
    target.mAddressNomore = null;
    target.mNewAdress = null;
    target.mLie = null;
  }
}
