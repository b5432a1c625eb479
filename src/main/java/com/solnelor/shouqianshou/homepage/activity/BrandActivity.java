/*
 * Shows one brand's goods in a paged grid, with a banner pager inflated as the grid's header.
 * initView wires the pull-refresh layout, builds the header and sends the first request. initData
 * posts the brand id and mPage. Its callback merges each page into mGoodsList, sets isData to gate
 * load-more and rebuilds the banner adapter. The refresh and load-more delegate methods only
 * change mPage and call initData again, so mPage, isData and the two lists are shared by every
 * request's callback.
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
import com.solnelor.shouqianshou.homepage.bean.BrandBean;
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
 * 品牌
 */
@AhView(R.layout.activity_brand)
public class BrandActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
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
     * True while load-more should fetch another page. The last response decides it: fewer than 8
     * goods, or an empty later page, sets it false.
     */
    private boolean isData = true;
    private ZhyBgaRefresh mRefreshUtils = null;
    /**
     * Stays "" when the "brandId" extra is absent, and the request is still sent with it.
     */
    private String mBrandId = "";
    /**
     * 1-based page number sent with each request. Pull-refresh resets it to 1, and load-more
     * increments it before requesting.
     */
    private int mPage = 1;
    //---------------------------------------------------------------------
    private List<BrandBean.DataEntity.ListEntity> mGoodsList = new ArrayList<>();
    /**
     * Replaced by each successful response's banner list rather than appended to.
     */
    private List<BrandBean.DataEntity.BannerEntity> mBannerList = new ArrayList<>();
    private CommonAdapter<BrandBean.DataEntity.ListEntity> mGoodsAdapter = null;
    //---------------------------------------------------------------------
    private View mTopView;
    private ViewPager mBanner;
    private ViewGroup mViewGroup;
    /**
     * Rebuilt on every successful response. The previous adapter's closeSlide is called first,
     * here and in onDestroy.
     */
    private BannerBaseAdapter<BrandBean.DataEntity.BannerEntity> mBannerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The refresh delegate is set and the header is added before initData runs, so the header is
     * in place before showGoods sets the grid's adapter.
     */
    private void initView() {
        if (getIntent().getStringExtra("brandId") != null) {
            mBrandId = getIntent().getStringExtra("brandId");
        }
        mRefreshUtils = new ZhyBgaRefresh(this, mRefresh, true);
        mRefresh.setRefreshViewHolder(mRefreshUtils);
        mRefresh.setDelegate(this);
        mTitleTitle.setText("品牌");
        initTopView();
        initData();
    }

    private void initData() {
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(this, BrandBean.class, mRefresh, new IUpdateUI<BrandBean>() {
            @Override
            public void update(BrandBean allData, LoadingAndRetryManager retryManager) {
                // On a failed result only a toast is shown; the lists, mPage and isData keep their
                // values.
                if (!allData.isSuccess()){
                    toast(allData.getMsg());
                }else {
                    // Page 1 clears both lists, so a pull-refresh replaces the grid contents
                    // instead of appending to them.
                    if (mPage == 1){
                        mGoodsList.clear();
                        mBannerList.clear();
                    }
                    // Only the first element of the response data is read, for both the banner and
                    // the goods list.
                    mBannerList = allData.getData().get(0).getBanner();
                    List<BrandBean.DataEntity.ListEntity> goods = allData.getData().get(0).getList();
                    if (goods.size() == 0) {
                        // An empty first page shows the empty state and sets mPage to 0 while
                        // keeping isData true. A later load-more then increments mPage back to 1
                        // and requests page 1 again.
                        if (mPage == 1 && mGoodsList.size() == 0) {
                            retryManager.showEmpty();
                            isData = true;
                            mPage--;
                        } else {
                            // An empty page after the first marks the end, so the next load-more
                            // shows the no-more footer instead of sending a request.
                            isData = false;
                        }
                    } else {
                        mGoodsList.addAll(goods);
                        // With 8 as the page-full threshold, 5 goods ends paging. Exactly 8 keeps
                        // it on, so one more page is requested, which may come back empty.
                        if (goods.size() < 8) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        // The first non-empty response creates the adapter through showGoods;
                        // later ones only notify it of the grown list.
                        if (mGoodsAdapter != null) {
                            mGoodsAdapter.notifyDataSetChanged();
                        } else {
                            showGoods();
                        }
                        retryManager.showContent();
                    }
                    // Runs on every successful response, including load-more pages and an empty
                    // first page, so the banner is rebuilt each time.
                    showBanner();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                // Failure only switches to the retry view; mPage and the lists are left as they
                // were.
                retryManager.showRetry();
            }
        }).post("http://mall.example/api/index/brand", Z_RequestParams.brand(mBrandId,""+mPage),true);
    }

    /**
     * Each cell shows name, "￥ "-prefixed price and image. Only a tap on the image opens
     * GoodsDetailsActivity, with the item id passed as a string extra.
     */
    private void showGoods() {
        mGoodsAdapter = new CommonAdapter<BrandBean.DataEntity.ListEntity>(this, mGoodsList, R.layout.item_home_hosgoods_gird) {
            @Override
            public void convert(ViewHolder helper, final BrandBean.DataEntity.ListEntity item, int position) {
                helper.setText(R.id.m_name, item.getName());
                helper.setText(R.id.m_price,"￥ "+item.getSell_price());
                ImageView image = helper.getView(R.id.m_image);
                ImageLoad.loadImgDefault(BrandActivity.this, image, item.getList_img());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BrandActivity.this, GoodsDetailsActivity.class);
                        intent.putExtra("goodsId", "" + item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        mGrid.setAdapter(mGoodsAdapter);
    }

    /**
     * The old adapter's closeSlide is called and the reference dropped before the new one is built
     * from the current mBannerList.
     */
    private void showBanner() {
        if (mBannerAdapter != null){
            mBannerAdapter.closeSlide();
            mBannerAdapter = null;
        }
        mBannerAdapter = new BannerBaseAdapter<BrandBean.DataEntity.BannerEntity>(BrandActivity.this,mBannerList,mViewGroup,mBanner) {
            @Override
            public void convert(BannerHolder helper, final BrandBean.DataEntity.BannerEntity item, int postion) {
                ImageView imageView = new ImageView(BrandActivity.this);
                helper.setImage(imageView,item.getImg());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types 1 and 4 both open WebViewActivity with the url. Type 2 passes the
                        // url value as goodsId, and type 3 passes it as id to
                        // ActivityCouponsActivity. Any other type does nothing on tap.
                        switch (item.getType()){
                            case 1:
                                Intent intent = new Intent(BrandActivity.this,WebViewActivity.class);
                                intent.putExtra("url", ""+item.getUrl());
                                startActivity(intent);
                                break;
                            case 2:
                                Intent goodsIntent = new Intent(BrandActivity.this,GoodsDetailsActivity.class);
                                goodsIntent.putExtra("goodsId", ""+item.getUrl());
                                startActivity(goodsIntent);
                                break;
                            case 3:
                                Intent intentActivityCoupons = new Intent(BrandActivity.this,ActivityCouponsActivity.class);
                                intentActivityCoupons.putExtra("id", ""+item.getUrl());
                                startActivity(intentActivityCoupons);
                                break;
                            case 4:
                                Intent intentEssay = new Intent(BrandActivity.this,WebViewActivity.class);
                                intentEssay.putExtra("url", ""+item.getUrl());
                                startActivity(intentEssay);
                                break;
                        }
                    }
                });
            }
        };
        mBanner.setAdapter(mBannerAdapter);
        if (mBannerList.size() > 0){
            // Starts on a multiple of the banner count, e.g. 3 banners give item 30000. The step
            // is skipped for an empty list, where the product would be 0.
            mBanner.setCurrentItem(mBannerList.size()*10000);
        }
    }

    private void initTopView() {
        // Inflated with no parent and attached to the grid only through addHeaderView.
        mTopView = LayoutInflater.from(this).inflate(R.layout.layout_banner,null);
        mViewGroup = (AutoLinearLayout) mTopView.findViewById(R.id.m_view_group);
        mBanner = (ViewPager) mTopView.findViewById(R.id.m_banner);
        mGrid.addHeaderView(mTopView);
    }


    /**
     * Return finishes the screen, and m_seek opens SeekActivity; other ids fall through and do
     * nothing.
     */
    @OnClick({R.id.m_title_return, R.id.m_seek})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_seek:
                startActivity(new Intent(this,SeekActivity.class));
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The refresh is ended through mRefreshUtils before the request is sent, not in the
        // request's callback.
        this.mRefreshUtils.endRefreshOrLoad(1, 1500);
        mPage = 1;//刷新页数

        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Both branches end the load through mRefreshUtils and return true. Only the isData branch
        // increments mPage and sends a request.
        if (!isData) {
            this.mRefreshUtils.setFooterTextOrImage("没有更多数据", false);
        } else {
            this.mRefreshUtils.setFooterTextOrImage("正在玩命加载中...", true);
            mPage++;
            initData();
        }

        this.mRefreshUtils.endRefreshOrLoad(2, 1500);
        return true;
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
