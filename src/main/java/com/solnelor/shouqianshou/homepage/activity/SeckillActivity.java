/*
 * Shows a flash-sale page. It posts the user id to the sale endpoint and reads the first element
 * of the reply's data, which supplies both the sale items and the banner entries. Each sale row
 * shows two prices, a sold share with a progress bar, and a button to GoodsDetailsActivity. Banner
 * images route by type to a web page, a goods page or coupons. Once the banner is built, focus
 * moves to the outer scroll view and it scrolls to the top. The back image finishes the screen,
 * the message image opens SeekActivity, and onDestroy stops the banner's slide.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.WebViewActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.homepage.bean.SeckillBean;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.personage.utils.SetListHeight;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.BannerBaseAdapter;
import com.solnelor.shouqianshou.utils.adapter.BannerHolder;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;
import com.solnelor.shouqianshou.utils.tools.MathUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_seckill)
public class SeckillActivity extends BaseActivity {


    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;

    @InjectView(R.id.m_message)
    ImageView mMessage;

    @InjectView(R.id.m_banner)
    ViewPager mBanner;
    @InjectView(R.id.m_view_group)
    AutoLinearLayout mViewGroup;
    @InjectView(R.id.m_seckill_list)
    ListView mSeckillList;
    @InjectView(R.id.m_parent)
    ScrollView mParent;

    /**
     * Set only in showBanner. onDestroy checks it for null because the screen can close before any
     * reply arrives.
     */
    private BannerBaseAdapter<SeckillBean.DataEntity.BannerEntity> mBannerAdapter;

    private List<SeckillBean.DataEntity.BannerEntity> mBannerList = new ArrayList<>();
    private List<SeckillBean.DataEntity.MiaoshaEntity> mGoodsList = new ArrayList<>();
    private CommonAdapter<SeckillBean.DataEntity.MiaoshaEntity> mGoodsAdapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        initData();
    }

    private void initData() {
        AsyHttpClicenUtils.getNewInstance(mParent)
                .asyHttpClicenUtils(this, SeckillBean.class, mParent, new IUpdateUI<SeckillBean>() {
                    @Override
                    public void update(SeckillBean allData, LoadingAndRetryManager retryManager) {
                        // An unsuccessful reply toasts its message and switches to the empty
                        // state.
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                            retryManager.showEmpty();
                        } else {
                            // Both lists come from data's first element, so a successful reply
                            // must carry at least one entry.
                            mGoodsList = allData.getData().get(0).getMiaosha();
                            mBannerList = allData.getData().get(0).getBanner();
                            // With no sale items no list adapter is set, but the banner is still
                            // built and the page is shown.
                            if(mGoodsList.size()!=0){
                                showGoodsData();
                            }
                            retryManager.showContent();
                            showBanner();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                        // A failed send switches to the retry view.
                        retryManager.showRetry();
                    }
                }).post("http://shop.example/api/index/miaosha",
                Z_RequestParams.seckill(UserInfoUtils.getId(this)),
                true);
    }

    private void showGoodsData() {
        mGoodsAdapter = new CommonAdapter<SeckillBean.DataEntity.MiaoshaEntity>(this, mGoodsList, R.layout.item_seckill_list) {
            @Override
            public void convert(ViewHolder helper, final SeckillBean.DataEntity.MiaoshaEntity item, int position) {
                ImageLoad.loadImgDefault(SeckillActivity.this, (ImageView) helper.getView(R.id.m_image), item.getList_img());
                TextView textView = helper.getView(R.id.m_goshoping);
                helper.setText(R.id.m_name, item.getName());
                // The large price is buy_price and the struck-through market price is sell_price.
                // Each is formatted by ConvertDoubleUtils before the yen sign is added.
                helper.setText(R.id.m_sell_price, "￥" + ConvertDoubleUtils.convertDouble("" + item.getBuy_price()));
                helper.setText(R.id.m_market_price, "￥" + ConvertDoubleUtils.convertDouble("" + item.getSell_price()));
                ((TextView) helper.getView(R.id.m_market_price)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // pre_num is the number sold and store_num the number left, so an item stays
                // buyable while any is left, and its sold share is pre_num / (store_num + pre_num).
                if (item.getStore_num() > 0) {
                    // Take pre_num 30 and store_num 70: the share is 30 / (70 + 30) = 0.3. The
                    // label gets 0.3 × 100 and the bar gets 0.3 × 10000 = 3000. This is the same
                    // scale as the 10000 used for a sold-out item.
                    helper.setText(R.id.m_already_sell, "已售" + MathUtils.multiplicationDouble(MathUtils.chuDouble(item.getPre_num(), MathUtils.additionDouble(item.getStore_num(), item.getPre_num())), 100.0) + "%");
                    ((ProgressBar)helper.getView(R.id.m_sell_progress)).setProgress(MathUtils.multiplicationInt(MathUtils.chuDouble(item.getPre_num(), MathUtils.additionDouble(item.getStore_num(), item.getPre_num())), 10000.0));
                    // While stock remains, the button reads "去抢购" and is enabled.
                    textView.setText("去抢购");
                    textView.setEnabled(true);
                } else {
                    // With no stock left, the label and bar are fixed at full. The division is
                    // skipped, so a row with store_num and pre_num both 0 never divides by zero.
                    helper.setText(R.id.m_already_sell, "已售100%");
                    ((ProgressBar)helper.getView(R.id.m_sell_progress)).setProgress(10000);
                    textView.setText("已售完");
                    textView.setEnabled(false);
                }

                // The listener is attached in both branches. A disabled button does not deliver
                // clicks, so sold-out rows do not open the goods page.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SeckillActivity.this, GoodsDetailsActivity.class);
                        intent.putExtra("goodsId", "" + item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        mSeckillList.setAdapter(mGoodsAdapter);
        // The list's height is set from the adapter's rows after the adapter is attached.
        SetListHeight.setLvHeight(mSeckillList, mGoodsAdapter);

    }

    private void showBanner() {
        // The adapter receives the indicator group and the pager along with the banner list.
        mBannerAdapter = new BannerBaseAdapter<SeckillBean.DataEntity.BannerEntity>(this, mBannerList, mViewGroup, mBanner) {

            @Override
            public void convert(BannerHolder helper, final SeckillBean.DataEntity.BannerEntity item, int postion) {
                // A new ImageView is made on each bind and filled through helper.setImage. A tap
                // routes through homeOnClick with an empty title.
                ImageView imageView = new ImageView(SeckillActivity.this);
                helper.setImage(imageView, item.getImg());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeOnClick(item.getType(), item.getUrl(), "");
                    }
                });
            }
        };

        mBanner.setAdapter(mBannerAdapter);
        // Starting far from 0 leaves room to swipe in both directions. For 3 banners the pager
        // starts at item 30000, a multiple of the list size. An empty list skips this step.
        if (mBannerList.size() > 0)
            mBanner.setCurrentItem(mBannerList.size() * 10000);

        // The list gives up focus and the scroll view takes it and scrolls to 0,0, so the page
        // opens at the top instead of jumping to the list.
        mSeckillList.setFocusable(false);
        mSeckillList.setFocusableInTouchMode(false);

        mParent.setFocusable(true);
        mParent.setFocusableInTouchMode(true);
        mParent.requestFocus();
        mParent.scrollTo(0, 0);
    }


    /**
     * type chooses the target. Types 1 and 4 open WebViewActivity with url and title, type 2 uses
     * url as a goods id, and type 3 uses url as a coupon activity id. Any other type does nothing.
     * The only caller passes an empty title.
     */
    private void homeOnClick(int type, String url, String title) {
        switch (type) {
            case 1://网页
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case 2://商品
                Intent goodsIntent = new Intent(this, GoodsDetailsActivity.class);
                goodsIntent.putExtra("goodsId", url);
                startActivity(goodsIntent);
                break;
            case 3://活动优惠券
                Intent intentActivityCoupons = new Intent(this, ActivityCouponsActivity.class);
                intentActivityCoupons.putExtra("id", url);
                startActivity(intentActivityCoupons);
                break;
            case 4://文章
                Intent intentEssay = new Intent(this, WebViewActivity.class);
                intentEssay.putExtra("url", url);
                intentEssay.putExtra("title", title);
                startActivity(intentEssay);
                break;
        }
    }

    /**
     * One handler serves both title-bar images and picks the action by the clicked view's id.
     */
    @OnClick({R.id.m_title_return, R.id.m_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_message:
                startActivity(new Intent(this, SeekActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner's auto-slide ends with the screen.
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();
        }
    }
}
