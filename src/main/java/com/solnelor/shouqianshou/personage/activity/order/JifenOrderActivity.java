/*
 * Shows the user's points-shop orders in a paged list with pull-to-refresh and load-more. getDate
 * posts the user id and mPage to the order-list endpoint. Its callback merges the returned page
 * into mList, sets isData to say whether another page may exist, and builds the adapter once or
 * refreshes it. The adapter's convert fills each row and, by order_status, offers logistics,
 * confirm-receipt or review actions; confirming receipt goes through initChangeState, which
 * reloads from page 1. onStart, pull-down and load-more each set or advance mPage before calling
 * getDate, because the request reads it when sent.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.solnelor.shouqianshou.http.AsyHttpClicenUtil;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.personage.bean.JiFenOrderBean;
import com.solnelor.shouqianshou.personage.utils.UIAlertView;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_jifen_order)
public class JifenOrderActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_order_listview)
    ListView mOrderListview;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    /**
     * Page number sent with each list request; page 1 replaces mList, while later pages append to
     * it.
     */
    private int mPage = 1;
    /**
     * Every row loaded so far; the adapter is built over this same list, so notifyDataSetChanged
     * shows changes made here.
     */
    private List<JiFenOrderBean.DataEntity> mList = new ArrayList<>();
    private Context mContext = null;
    private String type = "";
    private ZhyBgaRefresh mDefineBAGLoadView = null;
    /**
     * Whether load-more may ask for another page; it turns false once a page after the first comes
     * back empty or any page has fewer than 6 rows.
     */
    private boolean isData = true;
    /**
     * Stays null until the first non-empty page arrives, then showData creates it once.
     */
    private CommonAdapter<JiFenOrderBean.DataEntity> mRecAdapter;
    String title = "";
    String imgs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // mRefresh is used here, so it must already be bound when super.onCreate returns; the
        // holder drives the header and footer and is also used by the load callbacks below.
        mDefineBAGLoadView = new ZhyBgaRefresh(this, mRefresh, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        // onStart, which runs after onCreate, also resets mPage to 1 and requests the list.
        initView();
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    private void initView() {
        mTitle.setText("积分订单");
        getDate();
    }

    private void getDate() {
        // mPage is read when the post is built, so callers must set it before calling this.
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(this, JiFenOrderBean.class, mRefresh, new IUpdateUI<JiFenOrderBean>() {
            @Override
            public void update(JiFenOrderBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                // On a failure flag the stored user id is set to an empty string and the message
                // is toasted; mList and the list view stay as they were.
                if (!allData.isSuccess()) {
                    UserInfoUtils.setId(JifenOrderActivity.this,"");
                    toast(allData.getMsg());
                    return;
                }
                // Clearing here, before the empty check, means an empty first page leaves mList
                // empty while the empty view is shown.
                if (mPage == 1){
                    mList.clear();
                }
                List<JiFenOrderBean.DataEntity> list = allData.getData();
                Log.e("123", "" + (list == null ? 0 : list.size()));
                // Example: an empty page 1 shows the empty view and keeps isData true; an empty
                // page 3 sets isData false, so later load-more requests stop.
                if (list == null || list.size() == 0) {
                    if (mPage == 1){
                        loadingAndRetryManager.showEmpty();
                        isData = true;
                    }else {
                        isData = false;
                    }
                }else {
                    mList.addAll(list);

                    // With 6 as the threshold, a page of 4 rows sets isData false, while a page of
                    // 6 or more leaves it true, so the next load-more asks for mPage + 1.
                    if (list.size() < 6) {
                        isData = false;
                    } else {
                        isData = true;
                    }
                    // The adapter wraps mList itself, so after the first build a notify is enough
                    // to show the appended rows.
                    if (mRecAdapter == null) {
                        showData(mList);
                    } else {
                        mRecAdapter.notifyDataSetChanged();
                    }
                    loadingAndRetryManager.showContent();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // Any transport failure swaps in the retry view; mPage keeps the value it had when
                // the request was sent.
                loadingAndRetryManager.showRetry();

            }
        }).post("http://shop.example/api/jifenshop/orderlist", W_RequestParams.getJifenList(UserInfoUtils.getId(this), "" + mPage), true);
    }

    private void showData(final List<JiFenOrderBean.DataEntity> list) {
        // The adapter is given the list passed in, which is mList, and inflates
        // item_shouqian_jifen_order for each row.
        mRecAdapter = new CommonAdapter<JiFenOrderBean.DataEntity>(this, list, R.layout.item_shouqian_jifen_order) {

            @Override
            public void convert(ViewHolder helper, final JiFenOrderBean.DataEntity item, final int position) {
                // A reused row may come from another status: show its buttons again and drop the
                // old order's tap before the status below sets them.
                helper.getView(R.id.m_last_lin).setVisibility(View.VISIBLE);
                helper.getView(R.id.m_item_goos_payment).setOnClickListener(null);
                helper.setText(R.id.m_item_order_number, "订单号：" + item.getSnid());
                // The freight view is hidden for every row.
                helper.setVisibility(R.id.m_item_yunfei,View.GONE);
                helper.setText(R.id.m_order_state,item.getStatus());
                RelativeLayout goDetails = helper.getView(R.id.m_go_details);
                // This tap looks the order up by position in mList when tapped, whereas the other
                // handlers below use the item bound at convert time.
                goDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JifenOrderActivity.this, JifenOrderDetailsActivity.class);
                        intent.putExtra("order_id", "" + mList.get(position).getId());
                        Log.e("123", "order_id" + mList.get(position).getId() + ":::::::::" + UserInfoUtils.getId(JifenOrderActivity.this));
                        startActivity(intent);
                    }
                });
                helper.setText(R.id.m_item_goos_num,"共" + item.getNum() + "件商品，商家合计");
                helper.setText(R.id.m_item_goos_price, item.getPrice_jifen() + "积分");
                helper.setImageByUrl(R.id.m_icon, item.getImg(), mContext);
                helper.setText(R.id.m_goods_name, item.getGoods_name());
                // getSpec must be non-null for this comparison; an empty spec is shown as "无".
                if (item.getSpec().equals("")) {
                    helper.setText(R.id.m_goods_guige, "规格 : 无");
                } else {
                    helper.setText(R.id.m_goods_guige, "规格 : " + item.getSpec());
                }
                // The ￥ amount is formatted from getJifen, turned into a string first and then
                // passed through ConvertDoubleUtils.
                helper.setText(R.id.m_goods_price, "￥" + ConvertDoubleUtils.convertDouble(item.getJifen() + ""));
                helper.setText(R.id.m_goods_num, "数量" + item.getNum());

                // Status 2 hides both buttons, 3 shows logistics and confirm, 4 shows review or
                // "已评价", and 5 hides the whole button row. Any other status leaves the buttons'
                // visibility and text as the reused row last had them.
                if (item.getOrder_status() == 2){
                    Button but_tk = helper.getView(R.id.m_item_goos_canle);
                    Button but_qrsh = helper.getView(R.id.m_item_goos_payment);
                    but_tk.setVisibility(View.GONE);
                    but_qrsh.setVisibility(View.GONE);
                }else if (item.getOrder_status() == 3){
                    Button but_tk = helper.getView(R.id.m_item_goos_canle);
                    Button but_qrsh = helper.getView(R.id.m_item_goos_payment);
                    but_tk.setVisibility(View.VISIBLE);
                    but_qrsh.setVisibility(View.VISIBLE);
                    but_tk.setText("物流信息");
                    but_qrsh.setText("确认收货");
                    // The logistics screen gets its extras as strings built by concatenation, so a
                    // null field arrives as "null"; the delivery time travels under the key
                    // "style", and type is fixed at "1".
                    but_tk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(JifenOrderActivity.this,LogisticsActivity.class);
                            intent.putExtra("goods_img",""+item.getImg());
                            intent.putExtra("style",""+item.getDelivery_time());
                            intent.putExtra("no",""+item.getKuaidi_no());
                            intent.putExtra("name",""+item.getKuaidi_name());
                            intent.putExtra("good_name",""+item.getGoods_name());
                            intent.putExtra("type","1");
                            intent.putExtra("order_id",""+item.getId());
                            startActivity(intent);
                        }
                    });
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the right-hand button of the dialog sends the change; the left
                            // one just dismisses it.
                            final UIAlertView deslDialog = new UIAlertView(JifenOrderActivity.this, "",
                                    "确定要收货吗？", "取消", "确定");
                            deslDialog.show();
                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    // Asks for status "4" for this order; after the reload, the
                                    // row is drawn by the status-4 branch.
                                    initChangeState(item.getId()+"","4");                                }
                            });
                        }
                    });
                }else if (item.getOrder_status() == 4) {
                    Button but_tk = helper.getView(R.id.m_item_goos_canle);
                    Button but_qrsh = helper.getView(R.id.m_item_goos_payment);
                    but_tk.setVisibility(View.GONE);
                    but_qrsh.setVisibility(View.VISIBLE);
                    // Only comment_status 0 gets a review handler. Other values show "已评价", and
                    // because convert clears the payment button's listener at the start, that
                    // button then has no tap action.
                    if (item.getComment_status() == 0) {
                        but_qrsh.setText("去评价");
                        but_qrsh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final UIAlertView deslDialog = new UIAlertView(JifenOrderActivity.this, "",
                                        "去评价", "取消", "确定");
                                deslDialog.show();
                                deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                    @Override
                                    public void doLeft() {
                                        deslDialog.dismiss();
                                    }

                                    @Override
                                    public void doRight() {
                                        // The review screen receives the image URL, the goods id
                                        // and the order id; the dialog is dismissed after the
                                        // activity is started.
                                        Intent intent = new Intent(mContext, AssessActivity.class);
                                        intent.putExtra("imgs", item.getImg());
                                        intent.putExtra("id", "" + item.getGoods_id());
                                        intent.putExtra("order_id", "" + item.getId());
                                        Log.e("123", "order_id" + item.getId());
                                        startActivity(intent);
                                        deslDialog.dismiss();
                                    }
                                });

                            }
                        });
                    } else {
                        but_qrsh.setText("已评价");
                    }
                }else if (item.getOrder_status() == 5){
                    // convert makes this row visible again at its top, so a reused row with
                    // another status shows its buttons again.
                    LinearLayout m_last_lin = helper.getView(R.id.m_last_lin);
                    m_last_lin.setVisibility(View.GONE);
                }
            }
        };
        // The adapter is set once; later pages only notify it.
        mOrderListview.setAdapter(mRecAdapter);
    }
    /**
     * Posts a status change for one order. Success or failure, the list is requested again
     * afterwards, from page 1.
     */
    private void initChangeState(String id, String status) {
        AsyHttpClicenUtil<BaseBean> asy = new AsyHttpClicenUtil<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean baseBean, LoadingAndRetryManager loadingAndRetryManager) {
                // mPage is reset before either branch, so the getDate that follows in both
                // branches posts page 1.
                mPage = 1;
                if (!baseBean.isSuccess()) {
                    // Only this exact message clears the stored user id; other failure messages
                    // keep it. getMsg must be non-null here.
                    if (baseBean.getMsg().equals("该账号已禁用")){
                        UserInfoUtils.setId(JifenOrderActivity.this, "");
                    }
                    toast(baseBean.getMsg());
                    getDate();
                    return;
                }
                toast(baseBean.getMsg());
                // On success mList is emptied first, and the list told so; the reload starts from
                // page 1.
                mList.clear();
                // mRecAdapter is dereferenced here, which assumes a page had already been shown;
                // that holds because the button that leads here only exists in rendered rows.
                mRecAdapter.notifyDataSetChanged();
                getDate();
            }

            // A transport failure lands here and does nothing, so in that case no toast is shown
            // and the list is not reloaded.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        });
        // Posts the user id, the order id and the target status as text.
        asy.post("http://shop.example/api/user/dostatus", W_RequestParams.getChangeState(UserInfoUtils.getId(this), id, status), false);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Each return to this screen reloads page 1, so coming back from details, logistics or
        // review shows current statuses.
        mPage = 1;
        getDate();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        mDefineBAGLoadView.endRefreshOrLoad(1, 1500);
        // Pull-down always restarts at page 1, so the callback clears mList before adding the
        // rows.
        mPage = 1;
        getDate();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // When isData is false, the footer shows the no-more text and no request is made; in both
        // branches the footer end is scheduled afterwards.
        if (!isData) {
            mDefineBAGLoadView.setFooterTextOrImage("没有更多数据", false);
        } else {
            mDefineBAGLoadView.setFooterTextOrImage("正在玩命加载中...", true);
            // Example: page 1 returned 6 rows, so isData is true; this asks for page 2, whose rows
            // are appended to mList.
            mPage++;
            getDate();
        }
        mDefineBAGLoadView.endRefreshOrLoad(2, 1500);
        return true;
    }


}
