/*
 * Shows the user's coupons in a paged list with pull-to-refresh and load-more. When the screen is
 * opened with type "1", the user can pick a coupon and the choice is handed back. onCreate sets up
 * the refresh layout, the header row and the price and type extras. onStart, pull-to-refresh and
 * load-more all go through initView, which chooses one of two endpoints by type. Both response
 * handlers share mList, mPage and isData: page 1 replaces the list, later pages append, and a
 * short page stops paging. A selection is posted over EventBus as an AdressEventBean, then
 * OrderAffirmActivity is started and this screen finishes.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.cart.activity.OrderAffirmActivity;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.activity.order.CouponWebActivity;
import com.solnelor.shouqianshou.personage.bean.AdressEventBean;
import com.solnelor.shouqianshou.personage.bean.CouponBean;
import com.solnelor.shouqianshou.personage.bean.MessageBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_coupon)
public class CouponActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    /**
     * Sent to the order coupon endpoint and compared with "0.0" when an item is clicked. It
     * changes from "0" only when both extras are present.
     */
    String price = "0";
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    private MessageBean mBean;
    @InjectView(R.id.m_coupon_list)
    ListView mCouponList;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    /**
     * The adapter reads this list, and the handlers change it in place and then notify. The
     * instance therefore must never be swapped out.
     */
    private List<CouponBean.DataEntity.ListEntity> mList = new ArrayList<>();
    /**
     * Page number sent with each request, counted from 1. It is reset to 1 on start and on
     * refresh, and incremented by load-more.
     */
    private int mPage = 1;
    /**
     * Load-more fetches only while this is true.
     */
    private boolean isData = true;
    private CommonAdapter<CouponBean.DataEntity.ListEntity> mRecAdapter;
    /**
     * "1" shows the cancel button, queries the order coupon endpoint with the price, and allows
     * picking coupons that have status 1.
     */
    private String type = "0";
    private String url = "";
    private ZhyBgaRefresh mDefineBAGLoadView = null;
    private View topView;
    private TextView mShuoming;
    private LinearLayout mRel;
    private LinearLayout m_lie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("优惠券");
        mDefineBAGLoadView = new ZhyBgaRefresh(this, mRefresh, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        //设置一个头部View
        topView = LayoutInflater.from(this).inflate(R.layout.coupon_topview, null);
        mRel = ((LinearLayout) topView.findViewById(R.id.m_change_coupon));
        m_lie = ((LinearLayout) topView.findViewById(R.id.m_lie));
        // Registering a listener makes this row clickable, so touches on it are consumed by the
        // row itself.
        m_lie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mShuoming = ((TextView) topView.findViewById(R.id.m_coupon_shuo));

        mRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CouponActivity.this, ChangeCdkeyActivity.class);
                startActivity(intent);
            }
        });
        mShuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CouponActivity.this, CouponWebActivity.class);
                startActivity(intent);
            }
        });

        // The header takes list position 0, which is why item clicks index the data list with
        // position - 1.
        mCouponList.addHeaderView(topView);
        // The extras are taken only as a pair. If either one is missing, both keep their defaults
        // of "0".
        if (getIntent().getStringExtra("price") != null && getIntent().getStringExtra("type") != null) {
            price = getIntent().getStringExtra("price");
            type = getIntent().getStringExtra("type");
        }
        Log.e("123", "pricepriceprice" + price);

    }
    /**
     * Data is reloaded from page 1 each time the screen becomes visible, such as after returning
     * from the cdkey page.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mPage = 1;
        initView();
    }
    private void initView() {
        // The endpoint chosen here depends on type, and the cancel button is shown only in the "1"
        // case.
        if (type.equals("1")) {
            mRight.setText("取消使用");
            mRight.setVisibility(View.VISIBLE);
            getData();
        } else {
            getDatas();
        }
    }

    /**
     * Posts the user id, price, page number and page size 8. The callback then merges the result
     * into mList.
     */
    private void getData() {
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(this, CouponBean.class, mRefresh, new IUpdateUI<CouponBean>() {
            @Override
            public void update(CouponBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    AhTost.toast(CouponActivity.this, allData.getMsg());
                } else {
                    // Clearing on page 1 makes a refresh replace the list instead of appending to
                    // it.
                    if (((mPage == 1))) {
                        mList.clear();
                    }
                    // Only the first data entry's list is read. An empty data array would leave
                    // nothing at index 0.
                    List<CouponBean.DataEntity.ListEntity> list = allData.getData().get(0).getList();
                    if (list .size() == 0) {
                        // An empty first page with nothing shown brings up the empty view and
                        // drops mPage from 1 to 0. The next load-more's increment then asks for
                        // page 1 again. An empty later page just ends paging.
                        if ((mPage == 1) && (mList.size() == 0)) {
                            retryManager.showEmpty();

                            isData = true;
                            mPage--;
                        }else  isData = false;
                    } else {
                        mList.addAll(list );
                        // 8 is the requested page size. For example, 5 items means no further
                        // page. Exactly 8 keeps isData true, so one more request may come back
                        // empty.
                        if (list .size() <8 ) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        // The adapter is built once, on the first non-empty result. After that,
                        // changes to the shared list only need a notify.
                        if (mRecAdapter != null) {
                            mRecAdapter.notifyDataSetChanged();
                        } else {
                            showData(mList);
                        }
                        retryManager.showContent();
                    }


                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                // A failure shows the retry view and leaves mList and mPage unchanged.
                retryManager.showRetry();

            }
        }).post("https://shop.example/api/order/coupon", W_RequestParams.couPon(UserInfoUtils.getId(this), price, mPage + "", "8"), true);
    }
    /**
     * Uses the same paging rules as getData but calls the user coupon endpoint, which receives no
     * price.
     */
    private void getDatas() {
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(this, CouponBean.class, mRefresh, new IUpdateUI<CouponBean>() {
            @Override
            public void update(CouponBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    AhTost.toast(CouponActivity.this, allData.getMsg());
                } else {
                    if (((mPage == 1))) {
                        mList.clear();
                    }
                    List<CouponBean.DataEntity.ListEntity> list = allData.getData().get(0).getList();
                    if (list .size() == 0) {
                        if ((mPage == 1) && (mList.size() == 0)) {
                            retryManager.showEmpty();

                            isData = true;
                            mPage--;
                        }else  isData = false;
                    } else {
                        mList.addAll(list );
                        if (list .size() <8 ) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        if (mRecAdapter != null) {
                            mRecAdapter.notifyDataSetChanged();
                        } else {
                            showData(mList);
                        }
                        retryManager.showContent();
                    }


                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                retryManager.showRetry();

            }
        }).post("https://shop.example/api/user/usercoupon", W_RequestParams.couPons(UserInfoUtils.getId(this), mPage + "", "8"), true);
    }

    @OnClick({R.id.m_title_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                Intent intent = new Intent(this, OrderAffirmActivity.class);
                // The event is posted before the order screen starts. Id -1 with an empty second
                // value is what this cancel button sends.
                EventBus.getDefault().post(new AdressEventBean(-1, ""));
                startActivity(intent);
                finish();
                break;
        }
    }
    /**
     * Builds the adapter over the shared list passed from mList and attaches the item-click
     * selection logic.
     */
    private void showData(final List<CouponBean.DataEntity.ListEntity> list) {
        mRecAdapter = new CommonAdapter<CouponBean.DataEntity.ListEntity>(this, list, R.layout.item_coupon) {

            @Override
            public void convert(ViewHolder helper, CouponBean.DataEntity.ListEntity item, int position) {
                helper.setText(R.id.m_coupon_full, "" + item.getMoney());
                // Type 1 gets one label. Every other type gets the second label.
                if (item.getType() == 1) {
                    helper.setText(R.id.m_coupon_type, "新人红包");
                } else {
                    helper.setText(R.id.m_coupon_type, "商品代金券");
                }
                helper.setText(R.id.m_coupon_pirce, "满" + item.getCost_money() + "元可用");
                helper.setText(R.id.m_cpupon_time, item.getStart_time() + "至" + item.getStop_time());
                // Status 1 hides both the overlay and the stamp. Statuses 2 and 4 show the overlay
                // with different stamp images. Statuses 3 and 5 show the overlay and leave the
                // stamp's visibility as the reused row had it.
                if (item.getStatus() == 1) {
                    helper.setVisibility(R.id.m_top_view, View.GONE);
                    helper.setVisibility(R.id.m_stast, View.GONE);
                } else if (item.getStatus() == 2) {
                    helper.setVisibility(R.id.m_top_view, View.VISIBLE);
                    helper.setImageResource(R.id.m_stast, R.mipmap.yhj_ysy);
                    helper.setVisibility(R.id.m_stast, View.VISIBLE);
                } else if (item.getStatus() == 3) {
                    helper.setVisibility(R.id.m_top_view, View.VISIBLE);
                } else if (item.getStatus() == 4) {
                    helper.setVisibility(R.id.m_top_view, View.VISIBLE);
                    helper.setImageResource(R.id.m_stast, R.mipmap.yhj_ygq);
                    helper.setVisibility(R.id.m_stast, View.VISIBLE);
                } else if (item.getStatus() == 5) {
                    helper.setVisibility(R.id.m_top_view, View.VISIBLE);
                }

            }
        };
        mCouponList.setAdapter(mRecAdapter);

        mCouponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("123", "DDDFFFF" + list.get(position - 1).getStatus());
                // Only status-1 coupons can be picked. If price is exactly the string "0.0", the
                // event carries the id with "-1". Otherwise, when type is "1", it carries the id
                // with the coupon's type. In every other case the click does nothing.
                if ((list.get(position - 1).getStatus() == 1) && price.equals("0.0")) {

                    Intent intent = new Intent(CouponActivity.this, OrderAffirmActivity.class);
                    EventBus.getDefault().post(new AdressEventBean(list.get(position - 1).getId(), "-1"));
                    startActivity(intent);
                    finish();
                } else if ((list.get(position - 1).getStatus() == 1) && type.equals("1")) {
                    Intent intent = new Intent(CouponActivity.this, OrderAffirmActivity.class);
                    EventBus.getDefault().post(new AdressEventBean(list.get(position - 1).getId(), list.get(position - 1).getType() + ""));
                    startActivity(intent);
                    finish();
                }
            }
        });
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The holder's end call is made before the reload is started; the request itself completes
        // asynchronously.
        mDefineBAGLoadView.endRefreshOrLoad(1, 1500);
        mPage = 1;
        initView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When the last response ended paging, no request is made and only the footer text
        // changes. Otherwise the page is advanced and fetched through the same path as a refresh.
        if (!isData) {
            mDefineBAGLoadView.setFooterTextOrImage("没有更多数据", false);
        } else {
            mDefineBAGLoadView.setFooterTextOrImage("正在玩命加载中...", true);
            mPage++;
            initView();
        }
        mDefineBAGLoadView.endRefreshOrLoad(2, 1500);
        // This always returns true, so the layout enters its loading-more state in both branches.
        // The footer text set above tells the two cases apart.
        return true;
    }

}
