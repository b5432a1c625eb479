/*
 * Shows the user's saved goods in a grid inside a scroll view, loaded page by page with
 * pull-to-refresh and load-more. initView sets up the refresh holder and delegate, then getData
 * posts the user id and mPage. Its callback either replaces or extends mGoodsList, sets isData to
 * tell load-more whether another page may follow, and builds the adapter on the first non-empty
 * page. Each item's button confirms through a dialog and calls cancelCollection, which on success
 * clears the list and reloads from page 1.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.personage.bean.CollectBean;
import com.solnelor.shouqianshou.personage.utils.SetGridHeight;
import com.solnelor.shouqianshou.personage.utils.UIAlertView;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_my_collect)
public class MyCollectActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_gridview)
    GridView mGridview;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    @InjectView(R.id.m_parent_view)
    ScrollView mParentView;
    /**
     * One-based page sent with each request; refresh and a successful cancel reset it to 1,
     * load-more raises it by one.
     */
    private int mPage = 1;
    private CommonAdapter<CollectBean.DataEntity> mAdapter;
    /**
     * Backing list handed to the adapter in showGoods; the item click listener reads goods ids
     * from it by position.
     */
    private List<CollectBean.DataEntity> mGoodsList = new ArrayList<>();
    /**
     * Header and footer holder for mRefresh, used to end refresh or load-more and to set the
     * footer text.
     */
    private ZhyBgaRefresh mDefineBAGLoadView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("我的收藏");
        mDefineBAGLoadView = new ZhyBgaRefresh(this, mRefresh, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);

        // The first load asks for page 1.
        getData();

    }

    /**
     * True while another page may exist; only load-more reads it, to decide whether to request the
     * next page.
     */
    private boolean isData = true;

    private void getData() {
        // Loading, empty and retry views are managed over mParentView by the retryManager passed
        // to each callback.
        AsyHttpClicenUtils.getNewInstance(mParentView).asyHttpClicenUtils(this, CollectBean.class, mParentView, new IUpdateUI<CollectBean>() {
            @Override
            public void update(CollectBean allData, LoadingAndRetryManager retryManager) {
                // On a server-side failure only the message is shown; the list and page stay as
                // they were.
                if (!allData.isSuccess()) {
                    BaseActivity.toast(allData.getMsg());
                } else {
                    //请求成功
                    if (mPage == 1) {
                        // Page 1 replaces the list, while any later page is appended to it.
                        mGoodsList.clear();
                    }
                    List<CollectBean.DataEntity> list = allData.getData();
                    if (list.size() == 0) {
                        if (mPage == 1 && mGoodsList.size() == 0) {
                            retryManager.showEmpty();
                            isData = true;
                            // An empty first page drops mPage to 0 and leaves isData true, so a
                            // later load-more raises it back to 1 and asks for the first page
                            // again.
                            mPage--;
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty later page means the end is reached, and what is already
                            // shown stays.
                            isData = false;
                        }
                    } else {
                        mGoodsList.addAll(list);
                        // A page under 8 items is taken as the last: 8 items keep isData true, 5
                        // set it false.
                        if (list.size() < 8) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        // The adapter is created on the first non-empty page. After that, new data
                        // triggers a notification and the grid's height is set again for its rows.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                            SetGridHeight.setGvHeight(mGridview, mAdapter, 2);
                        } else {
                            showGoods();
                        }
                        retryManager.showContent();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {    //请求失败
                // Network or parse failure shows the retry view.
                retryManager.showRetry();
            }
        }).post("http://shop.example/api/user/collect", W_RequestParams.getCollect(UserInfoUtils.getId(this), mPage + "", "30"), false);
    }

    private void showGoods() {
        // Runs once, from the first non-empty page; later pages only notify this adapter.
        mAdapter = new CommonAdapter<CollectBean.DataEntity>(this, mGoodsList, R.layout.item_collect_shop) {
            @Override
            public void convert(ViewHolder helper, final CollectBean.DataEntity item, int postion) {
                // Only odd positions hide m_view; even positions leave it as the layout has it.
                if (postion % 2 != 0) {
                    helper.getView(R.id.m_view).setVisibility(View.GONE);
                }
                ImageLoad.loadImgDefault(MyCollectActivity.this, (ImageView) helper.getView(R.id.m_merchandise_icon), item.getImg());
                helper.setText(R.id.merchandise_name, item.getGoods_name());
                // The sell price is formatted by ConvertDoubleUtils and prefixed with the yuan
                // sign.
                helper.setText(R.id.m_merchandise_market_price, "￥" + ConvertDoubleUtils.convertDouble("" + item.getSell_price()));
                TextView textView = (TextView) helper.getView(R.id.m_duihuan);
                textView.setText("取消收藏");
                textView.setTextColor(0xfffc7102);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right-hand "确定" button confirms; the left one just closes the
                        // dialog.
                        final UIAlertView deslDialog = new UIAlertView(MyCollectActivity.this, "",
                                "确定要取消收藏吗？", "取消", "确定");
                        deslDialog.show();
                        deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                            @Override
                            public void doLeft() {
                                deslDialog.dismiss();
                            }

                            @Override
                            public void doRight() {
                                deslDialog.dismiss();
                                // The item captured by this row supplies the goods id for the
                                // cancel request.
                                cancelCollection("" + item.getGoods_id());
                            }
                        });

                    }
                });
            }
        };
        mGridview.setAdapter(mAdapter);
        SetGridHeight.setGvHeight(mGridview, mAdapter, 2);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCollectActivity.this, GoodsDetailsActivity.class);
                // The position indexes mGoodsList, which is the list the adapter shows.
                intent.putExtra("goodsId", "" + mGoodsList.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Posts the goods id and user id; loading and retry views for this call sit over mRefresh.
     */
    private void cancelCollection(String goods_id) {
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(this, BaseBean.class, mRefresh, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    BaseActivity.toast(allData.getMsg());
                } else {
                    BaseActivity.toast("取消成功");
                    // After a successful cancel the list is cleared and fetched again from page 1,
                    // so the removed item disappears.
                    mGoodsList.clear();
                    mPage = 1;
                    // getData then uses the reset page, so the grid shows the first page without
                    // the removed item.
                    getData();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {    //请求失败
                // On failure the list is left unchanged and the retry view is shown.
                retryManager.showRetry();
            }
        }).post("http://shop.example/api/user/collecthandle", W_RequestParams.myCancelCollection(goods_id, UserInfoUtils.getId(this)), false);

    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        // Bound to the back image through the view injector.
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The end of refresh is requested before the data request is sent, so it does not wait for
        // the response.
        mDefineBAGLoadView.endRefreshOrLoad(1, 1500);
        mPage = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no more data the footer says so and no request is made.
        if (!isData) {
            mDefineBAGLoadView.setFooterTextOrImage("没有更多数据", false);
        } else {
            mDefineBAGLoadView.setFooterTextOrImage("正在玩命加载中...", true);
            mPage++;
            getData();
        }
        // Load-more is ended in both branches, and returning true in each keeps the layout's
        // load-more step running the same way.
        mDefineBAGLoadView.endRefreshOrLoad(2, 1500);
        return true;
    }
}
