/*
 * Looks up each view of the goods-details screen by id through the supplied finder and casts it
 * into the matching field of the activity. For clickable views it also attaches a listener that
 * forwards to the activity's single onClick. inject needs the activity's layout to exist already,
 * because every lookup is required. reset later nulls the same thirteen fields that inject fills.
 * The m_shop_cart view gets only a listener and has no field.
 */
package com.solnelor.shouqianshou.shop.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.ZhyGoodsDetailsTagView;

public class GoodsDetailsActivity$$ViewInjector
{
	/**
	 * Each findRequiredView call throws if the id is not found, and the quoted description names
	 * the field or method in that error. So a layout that lacks one of these ids fails here, at
	 * inject time, instead of leaving a null field. The cast that follows each lookup also fails
	 * immediately if the view has a different type.
	 */
	public static void inject(ButterKnife.Finder finder, final GoodsDetailsActivity target, Object source)
	{
		View view = finder.findRequiredView(source, R.id.m_goods, "field 'mGoods' and method 'onClick'");
		target.mGoods = ((TextView)view);
		// Each listener captures the final target, and all nine listeners call the same
		// target.onClick. That method tells the buttons apart by switching on the clicked view's
		// id, so the clicked view must be passed through unchanged.
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.m_details, "field 'mDetails' and method 'onClick'");
		target.mDetails = ((TextView)view);
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.m_evaluate, "field 'mEvaluate' and method 'onClick'");
		target.mEvaluate = ((TextView)view);
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
		target.mTitleReturn = ((ImageView)view);
		view.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
		// The pager and the views below it up to m_shop_cart are bound without listeners. Page
		// changes for the pager go through the activity's tag view and its tab clicks instead.
		target.mViewpager = ((ViewPager)finder.findRequiredView(source, R.id.m_viewpager, "field 'mViewpager'"));
		View clickView = finder.findRequiredView(source, R.id.m_server_click, "field 'mServerClick' and method 'onClick'");
		target.mServerClick = ((RelativeLayout)clickView);
		clickView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
		clickView = finder.findRequiredView(source, R.id.m_collect_click, "field 'mCollectClick' and method 'onClick'");
		target.mCollectClick = ((RelativeLayout)clickView);
		clickView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
		clickView = finder.findRequiredView(source, R.id.m_add_shopcart_click, "field 'mAddShopcartClick' and method 'onClick'");
		target.mAddShopcartClick = ((TextView)clickView);
		clickView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
		clickView = finder.findRequiredView(source, R.id.m_buy_click, "field 'mBuyClick' and method 'onClick'");
		target.mBuyClick = ((TextView)clickView);
		clickView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
		target.mParent = ((RelativeLayout)finder.findRequiredView(source, R.id.m_parent, "field 'mParent'"));
		target.mZhyTag = ((ZhyGoodsDetailsTagView)finder.findRequiredView(source, R.id.m_zhy_tag, "field 'mZhyTag'"));
		target.mShoucan = ((ImageView)finder.findRequiredView(source, R.id.m_shoucan, "field 'mShoucan'"));
		target.mIsCollect = ((TextView)finder.findRequiredView(source, R.id.m_isCollect, "field 'mIsCollect'"));
		// m_shop_cart is looked up only to attach the listener and its view is not kept, so reset
		// has nothing to clear for it.
		finder.findRequiredView(source, R.id.m_shop_cart, "method 'onClick'").setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
	}

	/**
	 * Clears exactly the fields that inject assigned, in the same order. Click listeners set by
	 * inject stay on the views themselves.
	 */
	public static void reset(GoodsDetailsActivity target)
	{
		target.mGoods = null;
		target.mDetails = null;
		target.mEvaluate = null;
		target.mTitleReturn = null;
		target.mViewpager = null;
		target.mServerClick = null;
		target.mCollectClick = null;
		target.mAddShopcartClick = null;
		target.mBuyClick = null;
		target.mParent = null;
		target.mZhyTag = null;
		target.mShoucan = null;
		target.mIsCollect = null;
	}
}
