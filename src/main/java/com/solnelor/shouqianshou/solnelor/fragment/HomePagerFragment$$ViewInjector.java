/*
 * Binds the home layout's views to the fragment's fields and sends taps on five of them to the
 * fragment's onClick; reset undoes the binding. inject looks up each id in source through the
 * ButterKnife Finder, casts the result to the field's type and assigns it. It is reached from
 * ButterKnife.inject in onCreateView, so it must run before any field is read. Every lookup is
 * required, so a layout that lacks any of these ids fails inside inject instead of leaving a null
 * field. reset sets the same fields back to null once the view hierarchy goes away.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.view.CircleImageView;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;
import com.zhy.autolayout.AutoLinearLayout;

public class HomePagerFragment$$ViewInjector {
  /**
   * Each view is looked up in source by id, cast to the declared field type and stored on target.
   * A layout view whose type differs from the field's type fails with ClassCastException at the
   * cast. Five views also get a listener, so after this returns, taps on message, search,
   * seckill-more, go-medicine and return-top all reach target.onClick.
   */
  public static void inject(final ButterKnife.Finder finder, final HomePagerFragment target, Object source) {
    View m_message;
    // The view is held in a local so that the same instance is both stored on the field and given
    // a listener.
    m_message = finder.findRequiredView(source, R.id.m_message, "field 'mMessage' and method 'onClick'");
    target.mMessage = (ImageView) m_message;
    // Each listener only forwards the tapped view to target.onClick, which tells the five sources
    // apart by view.getId().
    m_message.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Required lookups throw when the id is missing from the layout, and the quoted text names the
    // field in the error message; none of these views is optional.
    target.mMessageNum = (TextView) finder.findRequiredView(source, R.id.m_message_num, "field 'mMessageNum'");
    View m_seek;
    // mSeek is an EditText but is still registered as a click source, and onClick answers a tap on
    // it by opening SeekActivity.
    m_seek = finder.findRequiredView(source, R.id.m_seek, "field 'mSeek' and method 'onClick'");
    target.mSeek = (EditText) m_seek;
    m_seek.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mSeekIcon = (ImageView) finder.findRequiredView(source, R.id.m_seek_icon, "field 'mSeekIcon'");
    View m_seckill_date;
    // mSeckillDate is a plain field with no listener; only the text of the seckill date is set, in
    // initData.
    m_seckill_date = finder.findRequiredView(source, R.id.m_seckill_date, "field 'mSeckillDate'");
    target.mSeckillDate = (TextView) m_seckill_date;
    View m_seckill_more;
    m_seckill_more = finder.findRequiredView(source, R.id.m_seckill_more, "field 'mSeckillMore' and method 'onClick'");
    target.mSeckillMore = (TextView) m_seckill_more;
    m_seckill_more.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mSeckillImage1 = (ImageView) finder.findRequiredView(source, R.id.m_seckill_image1, "field 'mSeckillImage1'");
    View m_seckill_current_price1;
    m_seckill_current_price1 = finder.findRequiredView(source, R.id.m_seckill_current_price1, "field 'mSeckillCurrentPrice1'");
    target.mSeckillCurrentPrice1 = (TextView) m_seckill_current_price1;
    View m_seckill_original_price1;
    m_seckill_original_price1 = finder.findRequiredView(source, R.id.m_seckill_original_price1, "field 'mSeckillOriginalPrice1'");
    target.mSeckillOriginalPrice1 = (TextView) m_seckill_original_price1;
    View m_seckill_image2;
    m_seckill_image2 = finder.findRequiredView(source, R.id.m_seckill_image2, "field 'mSeckillImage2'");
    target.mSeckillImage2 = (ImageView) m_seckill_image2;
    View m_seckill_current_price2;
    m_seckill_current_price2 = finder.findRequiredView(source, R.id.m_seckill_current_price2, "field 'mSeckillCurrentPrice2'");
    target.mSeckillCurrentPrice2 = (TextView) m_seckill_current_price2;
    View m_seckill_original_price2;
    m_seckill_original_price2 = finder.findRequiredView(source, R.id.m_seckill_original_price2, "field 'mSeckillOriginalPrice2'");
    target.mSeckillOriginalPrice2 = (TextView) m_seckill_original_price2;
    View m_seckill_image3;
    m_seckill_image3 = finder.findRequiredView(source, R.id.m_seckill_image3, "field 'mSeckillImage3'");
    target.mSeckillImage3 = (ImageView) m_seckill_image3;
    View m_seckill_current_price3;
    m_seckill_current_price3 = finder.findRequiredView(source, R.id.m_seckill_current_price3, "field 'mSeckillCurrentPrice3'");
    target.mSeckillCurrentPrice3 = (TextView) m_seckill_current_price3;
    View m_seckill_original_price3;
    m_seckill_original_price3 = finder.findRequiredView(source, R.id.m_seckill_original_price3, "field 'mSeckillOriginalPrice3'");
    target.mSeckillOriginalPrice3 = (TextView) m_seckill_original_price3;
    View m_seckill_image4;
    m_seckill_image4 = finder.findRequiredView(source, R.id.m_seckill_image4, "field 'mSeckillImage4'");
    target.mSeckillImage4 = (ImageView) m_seckill_image4;
    View m_medicine;
    m_medicine = finder.findRequiredView(source, R.id.m_medicine, "field 'mMedicine'");
    target.mMedicine = (ImageView) m_medicine;
    View m_seckill_current_price4;
    m_seckill_current_price4 = finder.findRequiredView(source, R.id.m_seckill_current_price4, "field 'mSeckillCurrentPrice4'");
    target.mSeckillCurrentPrice4 = (TextView) m_seckill_current_price4;
    View m_seckill_original_price4;
    m_seckill_original_price4 = finder.findRequiredView(source, R.id.m_seckill_original_price4, "field 'mSeckillOriginalPrice4'");
    target.mSeckillOriginalPrice4 = (TextView) m_seckill_original_price4;
    View m_home_list;
    m_home_list = finder.findRequiredView(source, R.id.m_home_list, "field 'mHomeList'");
    target.mHomeList = (ListView) m_home_list;
    View m_goods_grid;
    m_goods_grid = finder.findRequiredView(source, R.id.m_goods_grid, "field 'mGoodsGrid'");
    // Both mGoodsGrid and mBrandGrid must be HeaderGridView instances in the layout, not plain
    // grids, or this cast fails.
    target.mGoodsGrid = (HeaderGridView) m_goods_grid;
    View m_refresh;
    m_refresh = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) m_refresh;
    View m_banner;
    m_banner = finder.findRequiredView(source, R.id.m_banner, "field 'mBanner'");
    target.mBanner = (ViewPager) m_banner;
    View m_view_group;
    m_view_group = finder.findRequiredView(source, R.id.m_view_group, "field 'mViewGroup'");
    target.mViewGroup = (AutoLinearLayout) m_view_group;
    View m_brand_grid;
    m_brand_grid = finder.findRequiredView(source, R.id.m_brand_grid, "field 'mBrandGrid'");
    target.mBrandGrid = (HeaderGridView) m_brand_grid;
    View m_ad_iamge1;
    // Ids and field names are spelled m_ad_iamge and mAdIamge; renaming only one side breaks
    // either the lookup or the field assignment.
    m_ad_iamge1 = finder.findRequiredView(source, R.id.m_ad_iamge1, "field 'mAdIamge1'");
    target.mAdIamge1 = (CircleImageView) m_ad_iamge1;
    View m_ad_text1;
    m_ad_text1 = finder.findRequiredView(source, R.id.m_ad_text1, "field 'mAdText1'");
    target.mAdText1 = (TextView) m_ad_text1;
    View m_ad_iamge2;
    m_ad_iamge2 = finder.findRequiredView(source, R.id.m_ad_iamge2, "field 'mAdIamge2'");
    target.mAdIamge2 = (CircleImageView) m_ad_iamge2;
    View m_ad_text2;
    m_ad_text2 = finder.findRequiredView(source, R.id.m_ad_text2, "field 'mAdText2'");
    target.mAdText2 = (TextView) m_ad_text2;
    View m_ad_iamge3;
    m_ad_iamge3 = finder.findRequiredView(source, R.id.m_ad_iamge3, "field 'mAdIamge3'");
    target.mAdIamge3 = (CircleImageView) m_ad_iamge3;
    View m_ad_text3;
    m_ad_text3 = finder.findRequiredView(source, R.id.m_ad_text3, "field 'mAdText3'");
    target.mAdText3 = (TextView) m_ad_text3;
    View m_ad_iamge4;
    m_ad_iamge4 = finder.findRequiredView(source, R.id.m_ad_iamge4, "field 'mAdIamge4'");
    target.mAdIamge4 = (CircleImageView) m_ad_iamge4;
    View m_ad_text4;
    m_ad_text4 = finder.findRequiredView(source, R.id.m_ad_text4, "field 'mAdText4'");
    target.mAdText4 = (TextView) m_ad_text4;
    View m_go_mecidice;
    // The go-medicine target is a LinearLayout, so a tap anywhere in that row reaches onClick.
    m_go_mecidice = finder.findRequiredView(source, R.id.m_go_mecidice, "field 'mGoMecidice' and method 'onClick'");
    target.mGoMecidice = (LinearLayout) m_go_mecidice;
    m_go_mecidice.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    View m_return_top;
    m_return_top = finder.findRequiredView(source, R.id.m_return_top, "field 'mReturnTop' and method 'onClick'");
    // mReturnTop is an ImageView click source; onClick handles it by routing the first bottom
    // entry through homeOnClick.
    target.mReturnTop = (ImageView) m_return_top;
    m_return_top.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Every field set in inject is cleared here, including the five click sources; their listeners
   * stay on the views, but the fragment no longer holds them. Call this only after inject, as
   * onDestroyView does, and leave the fields alone until inject runs again.
   */
  public static void reset(HomePagerFragment target) {
    target.mMessage = null;
    target.mMessageNum = null;
    target.mSeek = null;
    target.mSeekIcon = null;
    target.mSeckillDate = null;
    target.mSeckillMore = null;
    target.mSeckillImage1 = null;
    target.mSeckillCurrentPrice1 = null;
    target.mSeckillOriginalPrice1 = null;
    target.mSeckillImage2 = null;
    target.mSeckillCurrentPrice2 = null;
    target.mSeckillOriginalPrice2 = null;
    target.mSeckillImage3 = null;
    target.mSeckillCurrentPrice3 = null;
    target.mSeckillOriginalPrice3 = null;
    target.mSeckillImage4 = null;
    target.mMedicine = null;
    target.mSeckillCurrentPrice4 = null;
    target.mSeckillOriginalPrice4 = null;
    target.mHomeList = null;
    target.mGoodsGrid = null;
    target.mRefresh = null;
    target.mBanner = null;
    target.mViewGroup = null;
    target.mBrandGrid = null;
    target.mAdIamge1 = null;
    target.mAdText1 = null;
    target.mAdIamge2 = null;
    target.mAdText2 = null;
    target.mAdIamge3 = null;
    target.mAdText3 = null;
    target.mAdIamge4 = null;
    target.mAdText4 = null;
    target.mGoMecidice = null;
    target.mReturnTop = null;
  }
}
