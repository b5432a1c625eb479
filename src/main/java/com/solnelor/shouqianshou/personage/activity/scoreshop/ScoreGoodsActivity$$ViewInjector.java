/*
 * Binds nine views of a ScoreGoodsActivity from its layout into the activity's fields and sends
 * clicks on six of them to the activity's single onClick(View) handler. inject fills the fields
 * and attaches the click listeners, and reset sets the same nine fields back to null. The activity
 * can only use these fields after inject has run. The text passed with each lookup names the
 * field, and the method where there is one, for ButterKnife's error when that id is not found.
 */
package com.solnelor.shouqianshou.personage.activity.scoreshop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.ZhyGoodsDetailsTagView;

public class ScoreGoodsActivity$$ViewInjector {
    /**
     * Each step looks up a view by id in source, casts it to the field's type and stores it on
     * target. A wrong view type in the layout fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final com.solnelor.shouqianshou.personage.activity.scoreshop.ScoreGoodsActivity target, Object source) {
        View view;
        // The view is kept in a local variable so the same object gets both the field value and
        // the click listener.
        view = finder.findRequiredView(source, R.id.m_goods, "field 'mGoods' and method 'onClick'");
        target.mGoods = (TextView) view;
        // The listener forwards the clicked view, so the activity's onClick can tell the source by
        // its id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.m_details, "field 'mDetails' and method 'onClick'");
        target.mDetails = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.m_evaluate, "field 'mEvaluate' and method 'onClick'");
        target.mEvaluate = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        // The tag strip, the ViewPager and the parent layout get no click listener, only a field.
        view = finder.findRequiredView(source, R.id.m_zhy_tag, "field 'mZhyTag'");
        target.mZhyTag = (ZhyGoodsDetailsTagView) view;
        view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
        target.mTitleReturn = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.m_shop_cart, "field 'mShopCart' and method 'onClick'");
        target.mShopCart = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.m_viewpager, "field 'mViewpager'");
        target.mViewpager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.m_buy_click, "field 'mBuyClick' and method 'onClick'");
        target.mBuyClick = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        // mParent is also the container the activity gives its HTTP helper for the loading and
        // retry views.
        view = finder.findRequiredView(source, R.id.m_parent, "field 'mParent'");
        target.mParent = (RelativeLayout) view;
    }

    /**
     * Clears the nine fields only. Listeners attached by inject stay on the views.
     */
    public static void reset(com.solnelor.shouqianshou.personage.activity.scoreshop.ScoreGoodsActivity target) {
        target.mGoods = null;
        target.mDetails = null;
        target.mEvaluate = null;
        target.mZhyTag = null;
        target.mTitleReturn = null;
        target.mShopCart = null;
        target.mViewpager = null;
        target.mBuyClick = null;
        target.mParent = null;
    }
}
