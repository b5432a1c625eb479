/*
 * Lists the goods of one category in a paged grid. The title and category id come from the
 * launching intent's extras. initData posts the id and mPage, and its callback appends each page
 * to mGoodsList, creates or notifies the adapter and sets isData. Pull-refresh resets mPage to 1,
 * and load-more increments it and calls initData only while isData is true, so page state is
 * shared across callbacks.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.homepage.bean.ClassifyBean;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类商品列表
 */
@AhView(R.layout.activity_classify)
public class ClassifyActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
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
     * Set only from the "id" extra. Without that extra no request is ever sent and the grid stays
     * empty.
     */
    private String mClassifyId = "";
    /**
     * 1-based page sent with each request: reset to 1 on refresh and incremented before each
     * load-more request.
     */
    private int mPage = 1;
    /**
     * Gates load-more. It is set false by any empty page, including an empty first page, or by a
     * page of fewer than 8 goods.
     */
    private boolean isData = true;

    private List<ClassifyBean.DataEntity.ListEntity> mGoodsList = new ArrayList<>();
    private CommonAdapter<ClassifyBean.DataEntity.ListEntity> mAdapter = null;
    private ZhyBgaRefresh mRefreshUtils = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mRefreshUtils = new ZhyBgaRefresh(this, mRefresh, true);
        mRefresh.setRefreshViewHolder(mRefreshUtils);
        mRefresh.setDelegate(this);
        if (getIntent().getStringExtra("title") != null){
            mTitleTitle.setText(getIntent().getStringExtra("title"));
        }
        // initData is called only inside this check, so the first load depends on the id extra
        // being present.
        if (getIntent().getStringExtra("id") != null){
            mClassifyId = getIntent().getStringExtra("id");
            initData();
        }
    }

    private void initData() {
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(this, ClassifyBean.class, mRefresh, new IUpdateUI<ClassifyBean>() {
            @Override
            public void update(ClassifyBean allData, LoadingAndRetryManager viewManage) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    // Clearing on page 1 makes a refresh replace the list rather than append to
                    // it.
                    if (mPage == 1) {
                        mGoodsList.clear();
                    }
                    List<ClassifyBean.DataEntity.ListEntity> list = allData.getData().get(0).getList();
                    // Empty on page 1 shows the empty state. Both branches stop further load-more
                    // requests, so an empty first category never pages.
                    if (list.size() == 0) {
                        if (mPage == 1) {
                            viewManage.showEmpty();
                            isData = false;
                        } else {
                            isData = false;
                        }
                    } else {
                        mGoodsList.addAll(list);
                        // A short page, e.g. 3 goods, sets isData false. A full page of 8 sets it
                        // true so the next page is requested.
                        if (list.size() < 8) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        // The content view is shown before the adapter is created on the first
                        // non-empty page.
                        viewManage.showContent();
                        if (mAdapter == null){
                            showGoodsData();
                        }else{
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager viewManage) {
                // Failure only shows the retry view; mPage is not changed here.
                viewManage.showRetry();
            }
        }).post("http://mall.example/api/goods/index", Z_RequestParams.getClassifyGoodsList(mClassifyId, "" + mPage), true);

    }

    private void showGoodsData() {
        mAdapter = new CommonAdapter<ClassifyBean.DataEntity.ListEntity>(ClassifyActivity.this,mGoodsList,R.layout.item_home_hosgoods_gird) {
            @Override
            public void convert(ViewHolder helper, final ClassifyBean.DataEntity.ListEntity item, int position) {
                // Even positions (0, 2, 4) show m_right_view and odd positions hide it.
                if (position%2 == 0){
                    helper.getView(R.id.m_right_view).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.m_right_view).setVisibility(View.GONE);
                }
                helper.setText(R.id.m_name,item.getName());
                helper.setText(R.id.m_price,"￥ "+item.getSell_price());
                ImageView image = helper.getView(R.id.m_image);
                // Only the image gets a click listener, which opens GoodsDetailsActivity with the
                // item id as a string goodsId extra.
                ImageLoad.loadImgDefault(ClassifyActivity.this,image,item.getList_img());

                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ClassifyActivity.this,GoodsDetailsActivity.class);
                        intent.putExtra("goodsId", ""+item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        mGrid.setAdapter(mAdapter);
    }

    /**
     * Return finishes the screen, and m_seek opens SeekActivity; any other id does nothing.
     */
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
        // The refresh end goes to mRefreshUtils before mPage is reset and the request sent, not in
        // the response callback.
        mRefreshUtils.endRefreshOrLoad(1, 1500);
        mPage = 1;
        initData();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Both branches end the load and return true; a request is sent only when isData is true.
        if (!isData) {
            mRefreshUtils.setFooterTextOrImage("没有更多数据", false);

        } else {
            mRefreshUtils.setFooterTextOrImage("正在玩命加载中...", true);
            mPage++;

            initData();
        }
        mRefreshUtils.endRefreshOrLoad(2, 1500);
        return true;
    }
}
