/*
 * Shows the user's point balance and a paged history of point changes, fetched by a POST request
 * carrying the user id and a page number. onCreate calls initView, which installs the
 * pull-to-refresh view holder and delegate and then calls getDate for the first page. The response
 * callback writes the balance, gathers entries into mList and builds the list adapter once,
 * notifying it on later pages. Pull-down resets mPage to 1, and load-more advances mPage only
 * while isData allows it, so mPage, isData, mList and mRecAdapter are shared between the callback
 * and the refresh handlers.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnelor.shouqianshou.personage.bean.JiFenBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;
import com.solnelor.shouqianshou.utils.view.MyListView;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_myjifen)
public class MyjifenActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_jifen_rule)
    TextView mJifenRule;
    @InjectView(R.id.m_jifen_icon)
    ImageView mJifenIcon;
    @InjectView(R.id.m_jifen_sheng)
    TextView mJifenSheng;
    @InjectView(R.id.m_jifen_num)
    TextView mJifenNum;
    @InjectView(R.id.m_jifen_details)
    MyListView mJifenDetails;
    @InjectView(R.id.m_bgfresh)
    BGARefreshLayout mBgfresh;
    @InjectView(R.id.m_zong_lin)
    LinearLayout mZongLin;
    @InjectView(R.id.m_parent_view)
    ScrollView mParentView;

    String mJifen = "";

    /**
     * Page number sent with the next request. It starts at 1 and is changed by the refresh
     * handlers and the empty-first-page case.
     */
    private int mPage = 1;
    /**
     * Tells load-more whether another page may exist. The response handler sets it from the size
     * of the page just received.
     */
    private boolean isData = true;
    private CommonAdapter<JiFenBean.DataEntity.ListEntity> mRecAdapter;
    private JiFenBean mBean;


    /**
     * Accumulates entries across pages. The adapter is built over this same list, so
     * notifyDataSetChanged shows rows appended later.
     */
    private List<JiFenBean.DataEntity.ListEntity> mList = new ArrayList<>();
    private ZhyBgaRefresh mDefineBAGLoadView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Receives clicks for both ids through the listeners set in the injector; any other id falls
     * to the empty default.
     */
    @OnClick({R.id.m_title_return, R.id.m_jifen_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_jifen_rule:
                Intent jifen = new Intent(this, JifenWbeActivity.class);
                startActivity(jifen);
                break;
            default:

                break;
        }
    }

    private void initView() {
        // The holder is installed and the delegate set before the first fetch, so refresh and
        // load-more gestures reach this activity's handlers.
        mDefineBAGLoadView = new ZhyBgaRefresh(this, mBgfresh, true);
        mBgfresh.setRefreshViewHolder(mDefineBAGLoadView);
        mDefineBAGLoadView.setFooterTextOrImage("正在努力加载中...", true);
        mBgfresh.setDelegate(this);
        mTitle.setText("我的积分");
        getDate();
    }

    /**
     * The request parameters are built at call time, so the value of mPage at that moment decides
     * which page is fetched.
     */
    private void getDate() {
        AsyHttpClicenUtils
                .getNewInstance(mBgfresh)
                .asyHttpClicenUtils(this, JiFenBean.class, mBgfresh, new IUpdateUI<JiFenBean>() {
                    @Override
                    public void update(JiFenBean allData, LoadingAndRetryManager retryManager) {

                        if (!allData.isSuccess()) {
                            // When the failure message equals this exact text, the stored user id
                            // is overwritten with an empty string before the message is shown.
                            if (allData.getMsg().equals("该账号已禁用")) {
                                UserInfoUtils.setId(MyjifenActivity.this, "");
                            }
                            toast(allData.getMsg());
                        } else {
                            // Page 1 replaces the accumulated rows, so a pull-down refresh does
                            // not duplicate entries.
                            if (mPage == 1) {
                                mList.clear();
                            }


                            // Only the first element of data is read, for both the entry list and
                            // the balance.
                            List<JiFenBean.DataEntity.ListEntity> list = allData.getData().get(0).getList();
                            mJifenNum.setText("" + allData.getData().get(0).getUser().getJifen());

                            if (list.size() == 0) {

                                // An empty first page with nothing accumulated shows the empty
                                // state and decrements mPage. An empty later page only sets isData
                                // to false, so further load-more calls stop.
                                if (mPage == 1 && mList.size() == 0) {
                                    retryManager.showEmpty();
                                    isData = true;
                                    mPage--;
                                } else {
                                    isData = false;
                                }

                            } else {
                                mList.addAll(list);

                                // a page with fewer than 8 entries is the last one
                                if (list.size() < 8) {
                                    // For example, a page of 5 entries ends paging. A page of
                                    // exactly 8 keeps isData true, so the next load-more requests
                                    // another page; if that page is empty, isData becomes false.
                                    isData = false;
                                } else {
                                    isData = true;
                                }
                                // The adapter is created only on the first non-empty result. After
                                // that, appended rows are shown by notifying it.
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
                        // Any failure shows the retry state. mPage keeps whatever value the caller
                        // set before the request.
                        retryManager.showRetry();
                    }
                })
                .post("http://shop.example/api/user/jifenlist", W_RequestParams.getJifen(UserInfoUtils.getId(this), mPage + ""), true);
    }


    private void showData(List<JiFenBean.DataEntity.ListEntity> data) {

        mRecAdapter = new CommonAdapter<JiFenBean.DataEntity.ListEntity>(this, data, R.layout.item_mine_vip) {
            @Override
            public void convert(ViewHolder helper, JiFenBean.DataEntity.ListEntity item, int postion) {
                helper.setText(R.id.item_vip_order_time, item.getCreated_at());
                helper.setText(R.id.item_vip_order_num, item.getMemo());

                // The sign is taken from the string form. For -3, the text starts with "-" and is
                // shown without a prefix in the first color. For 5, a "+" is prepended and the
                // second color is used.
                if (("" + item.getJifen()).startsWith("-")) {
                    helper.setText(R.id.itme_grow_num, ConvertDoubleUtils.convertDouble("" + item.getJifen()) + "点");
                    helper.setTextColor(R.id.itme_grow_num, 0xFF0069CA);
                } else {
                    helper.setText(R.id.itme_grow_num, "+" + ConvertDoubleUtils.convertDouble("" + item.getJifen()) + "点");
                    helper.setTextColor(R.id.itme_grow_num, 0xFFEC6A17);
                }
            }
        };
        mJifenDetails.setAdapter(mRecAdapter);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // The indicator is ended first, then the page is reset to 1, so the fetch replaces the
        // list.
        mDefineBAGLoadView.endRefreshOrLoad(1, 1500);
        mPage = 1;
        getDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Both branches return true. When no more data is expected, only the footer text changes
        // and no request is sent.
        if (!isData) {
            mDefineBAGLoadView.setFooterTextOrImage("没有更多数据", false);
        } else {
            mDefineBAGLoadView.setFooterTextOrImage("正在玩命加载中...", true);
            mPage++;
            getDate();
        }
        mDefineBAGLoadView.endRefreshOrLoad(2, 1500);


        return true;
    }


}
