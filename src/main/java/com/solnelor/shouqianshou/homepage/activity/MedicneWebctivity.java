/*
 * Shows one medicine entry. The launching intent supplies a title and an id, and the id drives
 * both the web view's detail URL and a post for the goods linked to it. A successful goods reply
 * fills a grid in which each cell shows name, price and image. Tapping a cell's image opens
 * GoodsDetailsActivity with that goods id. onCreate must read the extras before initView, because
 * the URL, the request and the title text all use them.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MyWebViewUtil;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.homepage.bean.ShopMedicneBean;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.utils.SetGridHeight;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.view.HeaderGridView;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_medicne_webctivity)
public class MedicneWebctivity extends BaseActivity {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_webView)
    WebView mWebView;
    @InjectView(R.id.m_grid)
    HeaderGridView mGrid;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    /**
     * getStringExtra returns null when the extra is absent, so this default is then overwritten
     * with null. The URL is then built with the text "null", as in detail?id=null.
     */
    String id = "";
    String title = "";
    private List<ShopMedicneBean.DataEntity> mGoodsList = new ArrayList<>();
    private CommonAdapter<ShopMedicneBean.DataEntity> mGoodsAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView, because initView and the request depend on them.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        initView();
    }

    private void initView() {
        mTitle.setText(title);
        // Loads the detail page into the layout's web view by its id. For id "12" the URL ends in
        // detail?id=12.
        MyWebViewUtil.myWebViewUtil(this, R.id.m_webView, "http://shop.example/api/medicine/detail?id=" + id);
        initData();
    }

    private void initData() {
        // Busy and retry states are drawn over the refresh layout. A failed send does nothing in
        // sendFail, so no retry view is shown from here.
        AsyHttpClicenUtils.getNewInstance(mRefresh)
                .asyHttpClicenUtils(this, ShopMedicneBean.class, mRefresh, false, new IUpdateUI<ShopMedicneBean>() {
                    @Override
                    public void update(ShopMedicneBean allData, LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            AhTost.toast(MedicneWebctivity.this, allData.getMsg());
                        } else {
                            // The reply's data is the goods list itself, not a wrapper. It
                            // replaces the current reference before the adapter is built.
                            mGoodsList = allData.getData();
                            showHosGoods();
                            retryManager.showContent();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

                    }
                })
                .post("http://shop.example/api/medicine/goodslist",
                        W_RequestParams.duizheng(id),
                        true);

    }

    private void showHosGoods() {
        mGoodsAdapter = new CommonAdapter<ShopMedicneBean.DataEntity>(this, mGoodsList, R.layout.item_home_hosgoods_gird) {
            @Override
            public void convert(ViewHolder helper, final ShopMedicneBean.DataEntity item, int position) {
                // Cells at even positions (0, 2, 4…) show m_right_view and cells at odd positions
                // hide it. Both branches set visibility because a reused cell would otherwise keep
                // its last state.
                if (position % 2 == 0) {
                    helper.getView(R.id.m_right_view).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.m_right_view).setVisibility(View.GONE);
                }
                helper.setText(R.id.m_name, item.getName());
                // The price is shown as returned, after a yen sign and a space.
                helper.setText(R.id.m_price, "￥ " + item.getSell_price());
                ImageView image = helper.getView(R.id.m_image);
                ImageLoad.loadImgDefault(MedicneWebctivity.this, image, item.getList_img());
                // Only the image opens the goods page. The listener is replaced on each bind, so
                // it always uses the item bound last to that cell.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MedicneWebctivity.this, GoodsDetailsActivity.class);
                        intent.putExtra("goodsId", "" + item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        mGrid.setAdapter(mGoodsAdapter);
        // The grid's height is recomputed from the adapter after it is set, and 2 is passed to the
        // helper.
        SetGridHeight.setGvHeight(mGrid, mGoodsAdapter, 2);
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
