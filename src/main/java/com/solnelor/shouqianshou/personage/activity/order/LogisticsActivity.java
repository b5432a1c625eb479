/*
 * Shows the parcel entries of one order in a paged list. onCreate reads the intent extras, hooks
 * this activity up as the refresh layout's delegate and fetches page 1. Pull-down resets mPage to
 * 1 and load-more advances it, and both then call getData again. Each successful response replaces
 * mGoodsList on page 1 or extends it on later pages. isData records whether a further page may
 * exist, and load-more checks it before fetching.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.solnelor.shouqianshou.personage.bean.LogisticBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_logistics)
public class LogisticsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_logistic)
    ListView mLogistic;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    /**
     * Page sent with the next request. The value 1 means update clears the list before adding
     * rows.
     */
    private int mPage = 1;
    private CommonAdapter<LogisticBean.DataEntity> mAdapter;
    private List<LogisticBean.DataEntity> mGoodsList = new ArrayList<>();
    private ZhyBgaRefresh mDefineBAGLoadView = null;
    /**
     * Set false once a page returns empty or holds fewer than 6 entries. Load-more then only shows
     * its footer text.
     */
    private boolean isData = true;
    /**
     * All these are filled from the launching intent. The four shipping extras are read only when
     * type is "1".
     */
    String order_id = "";
    String img = "";
    String type = "";
    String style = "";
    String no = "";
    String name = "";
    String good_name = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("物流详情");
        order_id = getIntent().getStringExtra("order_id");
        Log.e("123", "order_id" + order_id);
        type = getIntent().getStringExtra("type");
        // The intent must carry "type", since equals is called on it directly.
        if (type.equals("1")) {
            good_name = getIntent().getStringExtra("good_name");
            no = getIntent().getStringExtra("no");
            style = getIntent().getStringExtra("style");
            name = getIntent().getStringExtra("name");
        }
        // goods_img is read whatever the type, and every row shows this one image.
        img = getIntent().getStringExtra("goods_img");
        // Setting the holder and delegate routes pull and load-more gestures to the two callbacks
        // at the end of the class.
        mDefineBAGLoadView = new ZhyBgaRefresh(this, mRefresh, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        getData();
    }

    private void getData() {
        // Posts the current mPage with a page size of 6 for this user and order. A parsed
        // LogisticBean goes to update, and a request failure shows the retry view.
        AsyHttpClicenUtils.getNewInstance(mRefresh).
                asyHttpClicenUtils(this, LogisticBean.class, mRefresh, new IUpdateUI<LogisticBean>() {
                    @Override
                    public void update(LogisticBean allData, LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                        } else {
                            // Page 1 replaces earlier rows, so a refresh does not duplicate
                            // entries.
                            if (mPage == 1) {
                                mGoodsList.clear();
                            }
                            List<LogisticBean.DataEntity> list = allData.getData();
                            if (list.size() == 0) {
                                // An empty first page shows the empty view and steps mPage back to
                                // 0. An empty later page only stops further loading.
                                if (mPage == 1 && mGoodsList.size() == 0) {
                                    retryManager.showEmpty();
                                    isData = true;
                                    mPage--;
                                } else {
                                    isData = false;
                                }
                            } else {
                                mGoodsList.addAll(list);
                                // 6 matches the page size in the request. For example, a page of 4
                                // entries means no further page is expected.
                                if (list.size() < 6) {
                                    isData = false;
                                } else {
                                    isData = true;
                                }
                                // Each call builds a new adapter over the whole mGoodsList.
                                showGoods();
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                        retryManager.showRetry();
                    }
                }).post("http://shop.example/api/user/parcel", W_RequestParams.getLogistics(UserInfoUtils.getId(this), order_id, 6 + "",
                        mPage + ""), false);
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    private void showGoods() {
        // With type "1", every row shows the same shipping values from the intent. Otherwise each
        // row takes its delivery, tracking and courier names from its own entry.
        mAdapter = new CommonAdapter<LogisticBean.DataEntity>(this, mGoodsList, R.layout.item_logistics) {
            @Override
            public void convert(ViewHolder helper, LogisticBean.DataEntity item, int postion) {
                if (type.equals("1")) {
                    helper.setText(R.id.m_child_content, "邮寄方式：" + style);
                    helper.setText(R.id.m_child_guige, "运单号  " + no);
                    helper.setText(R.id.m_child_price, "信息来源" + name);
                    helper.setText(R.id.m_baoguo_name, good_name);
                } else {
                    helper.setText(R.id.m_child_content, "邮寄方式：" + item.getDelivery_name());
                    helper.setText(R.id.m_child_guige, "运单号  " + item.getExpress_account());
                    helper.setText(R.id.m_child_price, "信息来源" + item.getExpress_name());
                    helper.setText(R.id.m_baoguo_name, item.getGoods_name());
                }
                ImageLoad.loadImgDefault(LogisticsActivity.this, (ImageView) helper.getView(R.id.m_child_image), img);
            }
        };
        mLogistic.setAdapter(mAdapter);
        // Item clicks only log the current user id.
        mLogistic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("123", "Intent" + UserInfoUtils.getId(LogisticsActivity.this));

            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mDefineBAGLoadView.endRefreshOrLoad(1, 1500);
        // Going back to page 1 makes update clear the list before the fresh rows are added.
        mPage = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Without further data, no request is made and only the footer text changes. Otherwise
        // mPage advances and getData fetches that page.
        if (!isData) {
            mDefineBAGLoadView.setFooterTextOrImage("没有更多数据", false);
        } else {
            mDefineBAGLoadView.setFooterTextOrImage("正在玩命加载中...", true);
            mPage++;
            getData();
        }
        // The footer is ended on both branches, including when nothing was requested.
        mDefineBAGLoadView.endRefreshOrLoad(2, 1500);
        return true;
    }
}
