/*
 * Binds the evaluate fragment's views from a layout. inject looks up each view by id, casts it to
 * the field's type and stores it on the target fragment. For the good, middle and poor tabs it
 * also sets a click listener that calls the fragment's onClick. reset sets every bound field back
 * to null so the fragment stops holding the views.
 */
package com.solnelor.shouqianshou.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.ZhyGoodsEvaluateTagView;

// Generated code from Butter Knife. Do not modify!
public class EvaluateFragment$$ViewInjector {
  /**
   * Each findRequiredView call gets the description string shown in its error when the id is
   * missing from source, so a layout without one of these ids fails here rather than leaving a
   * field null.
   */
  public static void inject(final ButterKnife.Finder finder, final EvaluateFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_null_praisez, "field 'mNullPraisez'");
    target.mNullPraisez = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_praise_progress, "field 'mPraiseProgress'");
    target.mPraiseProgress = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.m_praise_percent, "field 'mPraisePercent'");
    target.mPraisePercent = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_impression, "field 'mImpression'");
    target.mImpression = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_good, "field 'mGood' and method 'onClick'");
    target.mGood = (TextView) view;
    // The listener only forwards the clicked view, so the fragment's onClick tells the three tabs
    // apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_middle, "field 'mMiddle' and method 'onClick'");
    target.mMiddle = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tag, "field 'mTag'");
    target.mTag = (ZhyGoodsEvaluateTagView) view;
    view = finder.findRequiredView(source, R.id.m_image_index, "field 'mImageIndex'");
    target.mImageIndex = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_poor, "field 'mPoor' and method 'onClick'");
    target.mPoor = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_evaluate_list, "field 'mEvaluateList'");
    target.mEvaluateList = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (LinearLayout) view;
  }

  /**
   * Clears the same fields that inject assigns; after this call, using any of them in the fragment
   * throws a NullPointerException.
   */
  public static void reset(EvaluateFragment target) {
    target.mNullPraisez = null;
    target.mPraiseProgress = null;
    target.mPraisePercent = null;
    target.mImpression = null;
    target.mGood = null;
    target.mMiddle = null;
    target.mTag = null;
    target.mImageIndex = null;
    target.mPoor = null;
    target.mEvaluateList = null;
    target.mParentView = null;
  }
}
