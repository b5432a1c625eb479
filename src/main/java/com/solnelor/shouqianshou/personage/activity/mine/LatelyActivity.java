/*
 * Loads the user's recently browsed goods from the server and shows them in a grid whose items
 * open the goods detail screen. getData posts the user id and the current page number. Its
 * callback merges the returned page into mGoodsList, clearing the list first when on page 1, and
 * then showGoods rebuilds the grid's adapter over that list. Item clicks index into mGoodsList, so
 * the list and the adapter must hold the same items in the same order. A failed request shows the
 * retry view, and an empty first page shows the empty view.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.ZuiJInBean;
import com.solnelor.shouqianshou.personage.utils.SetGridHeight;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近浏览
 */
@AhView(R.layout.activity_lately)
public class LatelyActivity extends BaseActivity {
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
    /**
     * Page number sent with each request; on page 1 the reply replaces the list instead of being
     * appended to it.
     */
    private int mPage = 1;
    /**
     * Backing list shared by the adapter and the item click handler, so a position in the grid
     * maps straight to an index here.
     */
    private List<ZuiJInBean.DataEntity> mGoodsList = new ArrayList<>();
    private CommonAdapter<ZuiJInBean.DataEntity> mAdapter;
    private ZhyBgaRefresh mDefineBAGLoadView = null;
    /**
     * Set from the last reply: false once a page brings fewer than 8 items, or comes back empty
     * after earlier items were loaded; true otherwise.
     */
    private boolean isData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("最近浏览");
        getData();
    }

    private void getData() {
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(this,
                ZuiJInBean.class,
                mRefresh, new IUpdateUI<ZuiJInBean>() {
                    @Override
                    public void update(ZuiJInBean allData, LoadingAndRetryManager retryManager) {
                        // A reply that arrives but reports failure only shows its message, and the
                        // list and grid stay as they were.
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                        } else {
                            if (mPage == 1) {
                                mGoodsList.clear();
                            }
                            List< ZuiJInBean.DataEntity> list = allData.getData();
                            // An empty reply on page 1 shows the empty view; an empty reply on a
                            // later page only records that no more data follows and leaves the
                            // grid untouched.
                            if (list.size() == 0) {
                                if (mPage == 1 && mGoodsList.size() == 0) {
                                    retryManager.showEmpty();
                                    isData = true;
                                    mPage -= 1;
                                } else {
                                    isData = false;
                                }
                            } else {
                                mGoodsList.addAll(list);
                                // Example: a page of 12 items sets isData true, while a page of 5
                                // sets it false, so a short page is treated as the last one.
                                if (list.size() < 8) {
                                    isData = false;
                                } else {
                                    isData = true;
                                }
                                // showGoods runs only when items arrived, so the grid is rebuilt
                                // each time the list grows.
                                showGoods();
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                        // A transport failure shows the retry view through the manager passed to
                        // the callback; mPage and the list are left unchanged.
                        retryManager.showRetry();
                    }
                }).post("http://api.shop.example/api/user/browsegoods", W_RequestParams.getZuiJin(UserInfoUtils.getId(this), mPage + "", "30"), false);
    }

    private void showGoods() {
        // A new adapter is built on every call over the same mGoodsList, so items from earlier
        // pages stay visible and grid positions keep matching the list.
        mAdapter = new CommonAdapter<ZuiJInBean.DataEntity>(this, mGoodsList, R.layout.item_merchandise_grid) {
            @Override
            public void convert(ViewHolder helper, ZuiJInBean.DataEntity item, int postion) {
                ImageLoad.loadImgDefault(LatelyActivity.this, (ImageView) helper.getView(R.id.m_merchandise_icon), item.getList_img());
                helper.setText(R.id.merchandise_name, item.getName());
                // Prices are turned into strings, passed through ConvertDoubleUtils and prefixed
                // with the yuan sign; the market price line below is also drawn struck through.
                helper.setText(R.id.m_merchandise_price, "￥" + ConvertDoubleUtils.convertDouble("" + item.getSell_price()));
                helper.setText(R.id.m_merchandise_market_price, "原价：￥" + ConvertDoubleUtils.convertDouble("" + item.getMarket_price()));
                ((TextView) helper.getView(R.id.m_merchandise_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        };
        mGridview.setAdapter(mAdapter);
        // Called right after setAdapter, so the height is worked out from the adapter that now
        // holds every loaded item.
        SetGridHeight.setGvHeight(mGridview, mAdapter, 2);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LatelyActivity.this, GoodsDetailsActivity.class);
                // The goods id is sent as a string under the "goodsId" extra; position is valid
                // for mGoodsList because the adapter is built over that list.
                intent.putExtra("goodsId", "" + mGoodsList.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
