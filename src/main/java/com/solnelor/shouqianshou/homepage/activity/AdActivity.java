/*
 * Lists goods for the given ids and type in a grid with a sliding banner on top, and supports
 * pull-to-refresh. initView reads the intent extras, sets up the refresh layout, adds the banner
 * header and makes the first request. Each successful reply rebuilds the banner and either builds
 * or refreshes the grid. A refresh resets mPage to 1 and requests again, so the old goods are
 * cleared before the new ones are added. Tapping a goods image opens its details, and tapping a
 * banner opens a page chosen by the banner's type.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;
import solnelor.com.zhybgarefresh.bga.ZhyBgaRefresh;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.WebViewActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.homepage.bean.AdBean;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.adapter.BannerBaseAdapter;
import com.solnelor.shouqianshou.utils.adapter.BannerHolder;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页必看列表
 */
@AhView(R.layout.activity_ad)
public class AdActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_seek)
    ImageView mSeek;
    @InjectView(R.id.m_grid)
    HeaderGridView mGrid;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;


    /**
     * Whether more goods are expected. It is set to false when a reply brings fewer than 8 items
     * and to true when it brings 8 or more.
     */
    private boolean isData = true;
    private ZhyBgaRefresh mRefreshUtils = null;
    /**
     * mIds and mType come from the "ids" and "type" extras and are the only values this screen
     * sends with the goods request. Both stay "" when the extra is absent.
     */
    private String mIds = "";
    private String mType = "";
    /**
     * Page counter. It is reset to 1 on refresh and lowered to 0 when the first page comes back
     * empty.
     */
    private int mPage = 1;

    private List<AdBean.DataEntity.ListEntity> mGoodsList = new ArrayList<>();
    private List<AdBean.DataEntity.BannerEntity> mBannerList = new ArrayList<>();

    private CommonAdapter<AdBean.DataEntity.ListEntity> mGoodsAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitleTitle.setText("必看");

        if (getIntent().getStringExtra("ids") != null) {
            mIds = getIntent().getStringExtra("ids");
        }
        if (getIntent().getStringExtra("type") != null) {
            mType = getIntent().getStringExtra("type");
        }
        // A title from the intent replaces the default heading set just above.
        if (getIntent().getStringExtra("title") != null) {
            mTitleTitle.setText(getIntent().getStringExtra("title"));
        }
        mRefreshUtils = new ZhyBgaRefresh(this, mRefresh, false);
        mRefresh.setRefreshViewHolder(mRefreshUtils);
        mRefresh.setDelegate(this);
        // initTopView must run before initData, because showBanner uses the mBanner and mViewGroup
        // that initTopView creates.
        initTopView();
        initData();
    }

    private void initData() {
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(
                this, AdBean.class, mRefresh, new IUpdateUI<AdBean>() {
                    @Override
                    public void update(AdBean allData, LoadingAndRetryManager retryManager) {
                        // A reply without success only shows its message, and the grid and banner
                        // are left as they were.
                        if (!allData.isSuccess())
                            toast(allData.getMsg());
                        else {
                            // On page 1 the old goods are dropped, so a refresh replaces the list
                            // instead of adding to it.
                            if (mPage == 1) {
                                mGoodsList.clear();
                                mBannerList.clear();
                            }
                            // The banner list is replaced by the one from the first data entry, so
                            // the clear above matters only for the goods.
                            mBannerList = allData.getData().get(0).getBanner();
                            List<AdBean.DataEntity.ListEntity> list = allData.getData().get(0).getList();
                            // For an empty reply with page 1 and no goods held, mPage drops to 0
                            // and isData stays true; otherwise isData turns false. In both cases
                            // the grid adapter is rebuilt.
                            if (list.size() == 0) {
                                if (mPage == 1 && mGoodsList.size() == 0) {
                                    isData = true;
                                    mPage--;
                                } else
                                    isData = false;
                                showGoods();
                                retryManager.showContent();
                            } else {
                                mGoodsList.addAll(list);
                                // Example: a reply of 5 goods sets isData to false, and a reply of
                                // 8 sets it to true.
                                if (list.size() < 8) {
                                    isData = false;
                                } else {
                                    isData = true;
                                }
                                // The first non-empty reply builds the adapter, and later replies
                                // only notify it that the list changed.
                                if (mGoodsAdapter != null) {
                                    mGoodsAdapter.notifyDataSetChanged();
                                } else {
                                    showGoods();
                                }
                                retryManager.showContent();
                            }
                            // Runs for every successful reply, empty or not, so the banner is
                            // rebuilt each time.
                            showBanner();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {
                        // Any request failure switches the layout to the retry view.
                        retryManager.showRetry();
                    }
                }).post("http://shop.example/api/goods/adgoods",
                Z_RequestParams.ad(mIds, mType), true);
    }

    /**
     * Builds a new grid adapter over mGoodsList and sets it on the grid. Each cell shows the name,
     * the price with a ￥ prefix and the image, and tapping the image opens GoodsDetailsActivity
     * with the item id in a string extra "goodsId".
     */
    private void showGoods() {

        mGoodsAdapter = new CommonAdapter<AdBean.DataEntity.ListEntity>(
                this, mGoodsList, R.layout.item_home_hosgoods_gird) {
            @Override
            public void convert(ViewHolder helper, final AdBean.DataEntity.ListEntity item, int position) {
                helper.setText(R.id.m_name, item.getName());
                helper.setText(R.id.m_price, "￥ " + item.getSell_price());
                ImageView image = helper.getView(R.id.m_image);
                ImageLoad.loadImgDefault(AdActivity.this, image, item.getList_img());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AdActivity.this, GoodsDetailsActivity.class);
                        intent.putExtra("goodsId", "" + item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        mGrid.setAdapter(mGoodsAdapter);
    }

    private ViewPager mBanner;
    private ViewGroup mViewGroup;
    private View mTopView;
    private BannerBaseAdapter<AdBean.DataEntity.BannerEntity> mBannerAdapter;


    /**
     * Stops the previous adapter's slide before building a new one, so only one slide runs at a
     * time. The new adapter uses mBannerList together with the mViewGroup and banner pager created
     * by initTopView.
     */
    private void showBanner() {
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();
            mBannerAdapter = null;
        }
        mBannerAdapter = new BannerBaseAdapter<AdBean.DataEntity.BannerEntity>(
                this, mBannerList, mViewGroup, mBanner) {
            @Override
            public void convert(BannerHolder helper, final AdBean.DataEntity.BannerEntity item, int postion) {
                ImageView imageView = new ImageView(AdActivity.this);
                helper.setImage(imageView, item.getImg());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only types 1 to 4 do anything; a tap on a banner of any other type does
                        // nothing. Types 1 and 4 both open WebViewActivity with the url, type 2
                        // passes the url value as the goods id, and type 3 passes it as the "id"
                        // that ActivityCouponsActivity reads.
                        switch (item.getType()) {
                            // type:1为外链，2为商品，3为优惠券，4为文章
                            case 1:
                                Intent intent = new Intent(AdActivity.this, WebViewActivity.class);
                                intent.putExtra("url", "" + item.getUrl());
                                startActivity(intent);
                                break;
                            case 2:
                                Intent goodsIntent = new Intent(AdActivity.this, GoodsDetailsActivity.class);
                                goodsIntent.putExtra("goodsId", "" + item.getUrl());
                                startActivity(goodsIntent);
                                break;
                            case 3:
                                Intent intentActivityCoupons = new Intent(AdActivity.this, ActivityCouponsActivity.class);
                                intentActivityCoupons.putExtra("id", "" + item.getUrl());
                                startActivity(intentActivityCoupons);
                                break;
                            case 4:
                                Intent intentEssay = new Intent(AdActivity.this, WebViewActivity.class);
                                intentEssay.putExtra("url", "" + item.getUrl());
                                startActivity(intentEssay);
                                break;
                        }
                    }
                });
            }
        };
        mBanner.setAdapter(mBannerAdapter);
        // When banners are present the pager starts at size × 10000, so 3 banners start at item
        // 30000, a multiple of the banner count. An empty list skips this jump.
        if (mBannerList.size() > 0) {
            mBanner.setCurrentItem(mBannerList.size() * 10000);
        }
    }

    /**
     * Inflates the banner layout and adds it as the grid's header before showGoods sets any
     * adapter.
     */
    private void initTopView() {
        mTopView = LayoutInflater.from(this).inflate(R.layout.layout_banner, null);
        mViewGroup = (AutoLinearLayout) mTopView.findViewById(R.id.m_view_group);
        mBanner = (ViewPager) mTopView.findViewById(R.id.m_banner);
        mGrid.addHeaderView(mTopView);
    }

    @OnClick({R.id.m_title_return, R.id.m_seek})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_seek:
                startActivity(new Intent(this, SeekActivity.class));
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting mPage to 1 makes the next reply replace the goods instead of adding to them.
        mRefreshUtils.endRefreshOrLoad(1, 1500);
        mPage = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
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
