/*
 * Fills the five TextView fields of a MuitiTypeAdapter.DefaultAddressHolder with views looked up
 * by id under a source object, and clears those fields again. inject is meant to run once per
 * holder, from ButterKnife.inject in the holder's constructor, and reset drops the references.
 */
package com.solnelor.shouqianshou.personage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MuitiTypeAdapter$DefaultAddressHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id stops binding with the quoted field name in
   * the message. Each cast needs a TextView under that id, or a ClassCastException follows. The
   * fields are package-private, so this class must stay in the holder's package.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.adapter.MuitiTypeAdapter.DefaultAddressHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_item_delete, "field 'mDeleteView'");
    target.mDeleteView = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_name, "field 'mNameTextView'");
    target.mNameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhoneTextView'");
    target.mPhoneTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_details_adress, "field 'mAddressTextView'");
    target.mAddressTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_item_editor, "field 'mEditView'");
    target.mEditView = (TextView) view;
  }

  /**
   * Sets every injected field back to null, so the holder no longer holds the views; inject must
   * run again before the fields are used.
   */
  public static void reset(com.solnelor.shouqianshou.personage.adapter.MuitiTypeAdapter.DefaultAddressHolder target) {
    target.mDeleteView = null;
    target.mNameTextView = null;
    target.mPhoneTextView = null;
    target.mAddressTextView = null;
    target.mEditView = null;
  }
}
