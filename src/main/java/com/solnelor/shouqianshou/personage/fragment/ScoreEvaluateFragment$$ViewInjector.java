/*
 * Binds the score-evaluation fragment's layout views to its fields and wires its three review tabs
 * to its click handler. inject looks up each view by id in source, casts it to the field's type
 * and stores it on target. It attaches listeners to the good, middle and poor tabs. reset later
 * clears the same fields, so the pair brackets the fragment's view lifetime.
 */
package com.solnelor.shouqianshou.personage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.ZhyGoodsEvaluateTagView;

public class ScoreEvaluateFragment$$ViewInjector {
  /**
   * Must run after the layout holding these ids exists. Each lookup is required: a missing id
   * fails at once, and the quoted text names the field for the error message. A view whose type
   * differs from the field's fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final ScoreEvaluateFragment target, Object source) {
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
    // All three tab listeners forward to the single target.onClick, which tells the tabs apart by
    // view id. Adding a tab means a listener here and a case there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.m_middle, "field 'mMiddle' and method 'onClick'");
    target.mMiddle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tag, "field 'mTag'");
    target.mTag = (ZhyGoodsEvaluateTagView) view;
    view = finder.findRequiredView(source, R.id.m_image_index, "field 'mImageIndex'");
    target.mImageIndex = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_poor, "field 'mPoor' and method 'onClick'");
    target.mPoor = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.m_evaluate_list, "field 'mEvaluateList'");
    target.mEvaluateList = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mParentView = (LinearLayout) view;
  }

  /**
   * Only the field references are cleared. The listeners set in inject stay on the views, which
   * are discarded with the layout.
   */
  public static void reset(ScoreEvaluateFragment target) {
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
