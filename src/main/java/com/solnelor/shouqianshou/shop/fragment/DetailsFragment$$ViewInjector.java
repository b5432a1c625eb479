/*
 * Binds DetailsFragment's mContent to the HtmlTextView with id m_content in the given source, and
 * nulls it again on reset.
 */
package com.solnelor.shouqianshou.shop.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DetailsFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description if the id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final DetailsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_content, "field 'mContent'");
    target.mContent = (HtmlTextView) view;
  }

  public static void reset(DetailsFragment target) {
    target.mContent = null;
  }
}
