/*
 * Shows the points shop: a paged grid of goods, a banner carousel and the user's point balance,
 * all filled from one POST request. initView installs the pull-to-refresh holder with this
 * activity as its delegate and calls getData for page mPage. The response callback clears the list
 * on page 1, appends the returned entries, refreshes the balance and banner from the first entry,
 * and rebuilds the grid adapter. Pulling down resets mPage to 1 and fetches again. Pulling up
 * raises mPage and fetches only while isData allows more pages, and onDestroy stops the banner
 * slide.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.activity.order.JifenOrderActivity;
import com.solnelor.shouqianshou.personage.activity.order.JifenWbeActivity;
import com.solnelor.shouqianshou.personage.activity.order.MyjifenActivity;
import com.solnelor.shouqianshou.personage.activity.scoreshop.ScoreGoodsActivity;
import com.solnelor.shouqianshou.personage.bean.JifenShopBean;
import com.solnelor.shouqianshou.personage.utils.SetGridHeight;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.BannerBaseAdapter;
import com.solnelor.shouqianshou.utils.adapter.BannerHolder;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */

@AhView(R.layout.activity_jifen_shop)
public class JifenShopActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_grid)
    HeaderGridView mGrid;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_banner)
    ViewPager mBanner;
    @InjectView(R.id.m_view_group)
    AutoLinearLayout mViewGroup;
    @InjectView(R.id.m_jifen_icon)
    ImageView mJifenIcon;
    @InjectView(R.id.jifen_num)
    TextView jifenNum;
    @InjectView(R.id.m_jifen)
    RelativeLayout mJifen;
    @InjectView(R.id.m_jifen_icon1)
    ImageView mJifenIcon1;
    @InjectView(R.id.m_duihuan)
    RelativeLayout mDuihuan;
    @InjectView(R.id.m_jifen_icon2)
    ImageView mJifenIcon2;
    @InjectView(R.id.guize)
    RelativeLayout guize;
    /**
     * The page number sent with each request. It starts at 1, goes back to 1 on refresh and rises
     * by one on each load-more that actually fetches.
     */
    private int mPage = 1;
    private CommonAdapter<JifenShopBean.DataEntity> mAdapter;
    private List<JifenShopBean.DataEntity> mGoodsList = new ArrayList<>();
    private ZhyBgaRefresh mDefineBAGLoadView = null;//bga刷新动画
    /**
     * Whether another page may follow. It turns false when a page returns fewer than 8 entries or
     * a later page comes back empty. While false, load-more sends no request until a later
     * response sets it again.
     */
    private boolean isData = true;
    /**
     * Holds the "jifen" intent extra when one was passed, and keeps its empty default otherwise.
     */
    String jifen = "";

    private BannerBaseAdapter<JifenShopBean.DataEntity.BannerEntity> mBannerAdapter = null;//广告适配器
    /**
     * Replaced as a whole by the first data entry's banner list on every non-empty response.
     */
    private List<JifenShopBean.DataEntity.BannerEntity> mBannerList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        if (getIntent().getStringExtra("jifen") != null) {
            jifen = getIntent().getStringExtra("jifen");
            getView();
        }

        // Kept in a field because both refresh callbacks use it to end the animation, and
        // load-more also uses it to set the footer text.
        mDefineBAGLoadView = new ZhyBgaRefresh(this, mRefresh, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        // Registering this activity as the delegate is what routes pull-down and pull-up gestures
        // to the two BGARefreshLayout callbacks below.
        mRefresh.setDelegate(this);

        mTitle.setText("积分商城");

        getData();
    }

    private void getView() {

    }

    /**
     * Posts the user ID and the current mPage. The LoadingAndRetryManager handed to each callback
     * is what shows the empty and retry states here.
     */
    private void getData() {
        AsyHttpClicenUtils
                .getNewInstance(mRefresh)
                .asyHttpClicenUtils(this,
                        JifenShopBean.class, mRefresh,
                        new IUpdateUI<JifenShopBean>() {
                            @Override
                            public void update(JifenShopBean allData, LoadingAndRetryManager retryManager) {
                                // When the success flag is false, only the server message is
                                // toasted, and the list and page state stay as they were.
                                if (!allData.isSuccess()) {
                                    toast(allData.getMsg());
                                } else {
                                    // On page 1 the list is replaced rather than appended to,
                                    // which is how a refresh drops previously loaded pages.
                                    if (mPage == 1) {
                                        mGoodsList.clear();
                                    }
                                    List<JifenShopBean.DataEntity> dataList = allData.getData();
                                    if (dataList.size() == 0) {
                                        if (mPage == 1 && mGoodsList.size() == 0) {
                                            retryManager.showEmpty();
                                            isData = true;
                                            mPage--;
                                        } else {
                                            isData = false;
                                        }
                                    } else {
                                        // The balance and banner come from the first entry of each
                                        // page, so every non-empty page overwrites them. get(0) is
                                        // reached only when the size is above zero.
                                        mBannerList = allData.getData().get(0).getBanner();

                                        Log.e("123", "条数" + mBannerList.size());
                                        jifenNum.setText(ConvertDoubleUtils.convertDouble("" + allData.getData().get(0).getJifen()) + "  ");
                                        // showBanner must run after mBannerList is reassigned,
                                        // because the new banner adapter is built over that list.
                                        showBanner();
                                        mGoodsList.addAll(dataList);
                                        // A page with fewer than 8 entries counts as the last one.
                                        // With 8 entries another pull-up can fetch; with 5,
                                        // load-more stops.
                                        if (dataList.size() < 8) {
                                            isData = false;
                                        } else {
                                            isData = true;
                                        }
                                        showGoods();

                                    }
                                }
                            }

                            @Override
                            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                                // Every failure type shows the retry view, and this path changes
                                // no list or paging state.
                                retryManager.showRetry();
                            }
                        })
                .post("http://shop.example/api/jifenshop/index",
                        W_RequestParams
                                .myJifen_shop(UserInfoUtils.getId(this), mPage + ""),
                        false);

    }

    /**
     * Builds a new adapter over the shared mGoodsList on every successful response instead of
     * notifying the old one, then sizes the grid for two columns.
     */
    private void showGoods() {
        mAdapter = new CommonAdapter<JifenShopBean.DataEntity>(this, mGoodsList, R.layout.item_home_hosgoods_gird) {
            @Override
            public void convert(ViewHolder helper, JifenShopBean.DataEntity item, int postion) {
                if (postion % 2 != 0) {
                    helper.getView(R.id.m_view).setVisibility(View.GONE);
                }
                ImageLoad.loadImgDefault(JifenShopActivity.this,
                        (ImageView) helper.getView(R.id.m_image),
                        item.getJifenGoods().get(postion).getImg());
                helper.setText(R.id.m_name, item.getJifenGoods().get(postion).
                        getName());
                helper.setText(R.id.m_price, ConvertDoubleUtils.convertDouble(item.getJifenGoods().get(postion).
                        getIntegral() + "") + "积分");

            }
        };
        mGrid.setAdapter(mAdapter);
        SetGridHeight.setGvHeight(mGrid, mAdapter, 2);
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(JifenShopActivity.this, ScoreGoodsActivity.class);
                intent.putExtra("goodsId", "" + mGoodsList.get(position).getJifenGoods().get(position).getId());
                startActivity(intent);

            }
        });
    }

    /**
     * Stops and drops the previous adapter's slide before a new adapter replaces it, so repeated
     * responses do not leave older carousels running.
     */
    private void showBanner() {
        if (mBannerAdapter != null) {
            mBannerAdapter.closeSlide();/*停止轮播*/
            mBannerAdapter = null;
        }
        mBannerAdapter = new BannerBaseAdapter<JifenShopBean.DataEntity.BannerEntity>(this, mBannerList, mViewGroup, mBanner) {
            @Override
            public void convert(final BannerHolder helper, JifenShopBean.DataEntity.BannerEntity item, final int postion) {

                final ImageView imageView = new ImageView(JifenShopActivity.this);
                helper.setImage(imageView, item.getImg());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        mBanner.setAdapter(mBannerAdapter);
        if (mBannerList.size() > 0) {
            // Starts the pager at list size × 10000, far from position 0 and a multiple of the
            // list size. For example, with 3 banners the pager opens at item 30000.
            mBanner.setCurrentItem(mBannerList.size() * 10000);
        }
    }

    /**
     * Shares one handler for the four clickable views. The return arrow closes the screen, and
     * each of the other three starts a different activity with no extras.
     */
    @OnClick({R.id.m_title_return, R.id.m_jifen, R.id.m_duihuan, R.id.m_jifen_icon2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;

            case R.id.m_jifen:
                Intent intent = new Intent(this, MyjifenActivity.class);
                startActivity(intent);

                break;
            case R.id.m_duihuan:
                Intent intent1 = new Intent(this, JifenOrderActivity.class);
                startActivity(intent1);

                break;
            case R.id.m_jifen_icon2:
                Intent intent2 = new Intent(this, JifenWbeActivity.class);
                startActivity(intent2);

                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The end of the refresh animation is requested with a 1500 value before the page-1 fetch
        // starts, not from the response callback.
        mDefineBAGLoadView.endRefreshOrLoad(1, 1500);
        mPage = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When no more pages are expected, only the footer text changes. Otherwise mPage advances
        // and getData appends the result, because the list is cleared only on page 1.
        if (isData == false) {
            mDefineBAGLoadView.setFooterTextOrImage("没有更多数据", false);
        } else {
            mDefineBAGLoadView.setFooterTextOrImage("正在玩命加载中...", true);
            mPage++;
            getData();
        }

        mDefineBAGLoadView.endRefreshOrLoad(2, 1500);

        // Returns true on both branches, so the layout enters its loading-more state even when no
        // request was sent. The endRefreshOrLoad call above closes it in both cases.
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
