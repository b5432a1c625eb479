/*
 * Fills the CheckBox and five TextView fields of a MuitiTypeAdapter.ManageAddressHolder with views
 * looked up by id under a source object, and clears them again. It uses the same ids as the
 * default-address injector plus m_item_default, so the managed row's layout must contain all six.
 */
package com.solnelor.shouqianshou.personage.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

public class MuitiTypeAdapter$ManageAddressHolder$$ViewInjector {
  /**
   * The lookups are independent, so their order here need not match the holder's field order. A
   * missing id fails in findRequiredView with the quoted field name. A view of the wrong class
   * fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.adapter.MuitiTypeAdapter.ManageAddressHolder target, Object source) {
    View view;
    // m_item_default must be a CheckBox; the adapter later sets its checked state and attaches a
    // change listener to it.
    view = finder.findRequiredView(source, R.id.m_item_default, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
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
   * Nulls all six fields, including the CheckBox, so the holder keeps no view references after
   * reset.
   */
  public static void reset(com.solnelor.shouqianshou.personage.adapter.MuitiTypeAdapter.ManageAddressHolder target) {
    target.mCheckBox = null;
    target.mDeleteView = null;
    target.mNameTextView = null;
    target.mPhoneTextView = null;
    target.mAddressTextView = null;
    target.mEditView = null;
  }
}
