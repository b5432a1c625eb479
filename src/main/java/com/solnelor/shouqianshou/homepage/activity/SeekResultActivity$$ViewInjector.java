/*
 * Binds SeekResultActivity's views from a layout source: the search box, the clear and back
 * buttons, the three sort controls, the price arrow and the goods grid. inject finds each required
 * id, casts it into the matching field, and attaches a forwarding listener for clicks to each of
 * the five controls that SeekResultActivity.onClick switches on. reset nulls every field it set.
 * All of the lookups are required, so the layout must contain every id listed.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;

public class SeekResultActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SeekResultActivity target, Object source) {
        View view;
        // m_cancel is stored as mCancel, and its clicks go to onClick, where they clear the search
        // text.
        view = finder.findRequiredView(source, R.id.m_cancel, "field 'mCancel' and method 'onClick'");
        target.mCancel = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // m_title_return is stored as mTitleReturn, and its clicks go to onClick, where they close
        // the screen.
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // The search box only gets a field here; its Enter handling is added later by the
        // activity's editListener.
        target.mSeek = (EditText) finder.findRequiredView(source, R.id.m_seek, "field 'mSeek'");
        view = finder.findRequiredView(source, R.id.m_seek_icon, "field 'mSeekIcon'");
        target.mSeekIcon = (ImageView) view;
        // The combined-order label is both a field and a click target; the same TextView gets its
        // color changed when the sort changes.
        view = finder.findRequiredView(source, R.id.m_synthesis_order, "field 'mSynthesisOrder' and method 'onClick'");
        target.mSynthesisOrder = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // mPrice is stored without a listener; taps on the price sort arrive through the enclosing
        // m_price_order layout below.
        target.mPrice = (TextView) finder.findRequiredView(source, R.id.m_price, "field 'mPrice'");
        // The price sort is clicked as a RelativeLayout, while its label (mPrice) and arrow
        // (mPriceImage) are stored as separate fields so their look can change.
        view = finder.findRequiredView(source, R.id.m_price_order, "field 'mPriceOrder' and method 'onClick'");
        target.mPriceOrder = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // The score-order label is both stored and clickable, like the combined-order label above
        // it.
        view = finder.findRequiredView(source, R.id.m_scroe_order, "field 'mScroeOrder' and method 'onClick'");
        target.mScroeOrder = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // The goods grid is stored only; its adapter is set later, each time a search returns
        // results.
        target.mGoodsGrid = (HeaderGridView) finder.findRequiredView(source, R.id.m_goods_grid, "field 'mGoodsGrid'");
        // The arrow image gets no listener; it only shows the price direction.
        view = finder.findRequiredView(source, R.id.m_price_image, "field 'mPriceImage'");
        target.mPriceImage = (ImageView) view;
    }

    /**
     * Clears all ten fields set by inject; the listeners stay on the views.
     */
    public static void reset(SeekResultActivity target) {
        target.mCancel = null;
        target.mTitleReturn = null;
        target.mSeek = null;
        target.mSeekIcon = null;
        target.mSynthesisOrder = null;
        target.mPrice = null;
        target.mPriceOrder = null;
        target.mScroeOrder = null;
        target.mGoodsGrid = null;
        target.mPriceImage = null;
    }
}
