/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh list and lets the user act on each
 * order according to its status. getDate posts the user id, the page number, a page size of 6 and
 * the type extra, then replaces or extends mList and shows the empty, retry or content state.
 * showData builds the row adapter once, and later pages only notify it. Each row's convert picks
 * labels and button actions by status; the actions either open another screen or call
 * initChangeState, which posts a new status and reloads from page 1. mPage and isData are shared
 * by the loaders, the refresh callbacks and onStart.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.solnelor.shouqianshou.http.AsyHttpClicenUtil;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.payment.activity.PaymentActivity;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.personage.bean.MyOrderBean;
import com.solnelor.shouqianshou.personage.utils.SetListHeight;
import com.solnelor.shouqianshou.personage.utils.UIAlertView;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
@AhView(R.layout.activity_my_order)
public class MyOrderActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_order_listview)
    ListView mOrderListview;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;

    /**
     * Page number sent with the next request. A value of 1 means the response replaces the list,
     * and higher values append. onStart, pull refresh and initChangeState reset it to 1, and only
     * load-more raises it.
     */
    private int mPage = 1;

    /**
     * Orders shown by mRecAdapter. The adapter holds this same list object, so the list is cleared
     * and filled in place and never reassigned. Goods taps inside a row also index into it by row
     * position.
     */
    private List<MyOrderBean.DataEntity> mList = new ArrayList<>();

    /**
     * Holds the goods list of the row whose convert ran last. convert points it at that row's
     * goods just before setAdapter builds the inner adapter over it.
     */
    private List<MyOrderBean.DataEntity.OrderGoodsEntity> mStringItemList = new ArrayList<>();

    /**
     * Adapter built most recently by setAdapter. Each row gets a new one, so this field refers
     * only to the latest.
     */
    private CommonAdapter<MyOrderBean.DataEntity.OrderGoodsEntity> mRecycleItemCommAdapter = null;
    /**
     * Null until the first non-empty page arrives. getDate checks for null to choose between
     * building the adapter in showData and notifying the existing one.
     */
    private CommonAdapter<MyOrderBean.DataEntity> mRecAdapter;

    private Context mContext = null;

    /**
     * Order type from the starting intent, sent as a request parameter. It stays empty when the
     * intent has no type extra.
     */
    private String type = "";
    private ZhyBgaRefresh mDefineBAGLoadView = null;

    /**
     * Whether load-more should fetch another page. It is set false when a page returns fewer than
     * 6 orders, or when a page after the first comes back empty.
     */
    private boolean isData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Creates the header and footer helper for mRefresh and registers this activity as its
        // delegate, so pulls and load-more reach the two BGA callbacks below.
        mDefineBAGLoadView = new ZhyBgaRefresh(this, mRefresh, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        mRefresh.setDelegate(this);
        initView();
    }

    private void initView() {
        // With a type extra, the heading also comes from the title extra. Without one, type stays
        // empty and the heading reads 全部订单 (all orders).
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            title = getIntent().getStringExtra("title");
            mTitle.setText(title);
        } else {
            mTitle.setText("全部订单");
        }
        getDate();

    }

    /**
     * Set from the title extra in initView when a type extra is present.
     */
    String title = "";
    String imgs = "";

    /**
     * Requests page mPage of the order list. The response callback handles the failure message,
     * the first-page reset, the empty case, the isData update and the choice between building and
     * notifying the adapter. A call with mPage 1 replaces the list, so callers set mPage before
     * calling.
     */
    private void getDate() {

        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(this, MyOrderBean.class, mRefresh, new IUpdateUI<MyOrderBean>() {
            @Override
            public void update(MyOrderBean allData, LoadingAndRetryManager retryManager) {
                // When the response is marked unsuccessful, the stored user id is overwritten with
                // an empty string and the server message is shown. The list is left as it was.
                if (!allData.isSuccess()) {
                    UserInfoUtils.setId(MyOrderActivity.this, "");
                    toast(allData.getMsg());
                } else {

                    // Page 1 replaces rather than appends, so both lists are emptied before the
                    // new orders are added.
                    if (mPage == 1) {
                        mList.clear();
                        mStringItemList.clear();
                    }

                    List<MyOrderBean.DataEntity> list = allData.getData();
                    // An empty first page shows the empty view and leaves isData true. An empty
                    // later page only stops further load-more.
                    if (list == null || list.size() == 0) {
                        if (mPage == 1) {
                            retryManager.showEmpty();
                            isData = true;
                        } else {
                            isData = false;
                        }
                    } else {
                        mList.addAll(list);
                        // Page size is 6, matching the limit sent in the request. Example: 14
                        // orders load as 6, then 6, then 2; the 2-order page sets isData false,
                        // and the next load-more only shows the end footer.
                        if (list.size() < 6) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        // The adapter is built once, on the first non-empty page, over mList
                        // itself, so later pages only need to notify it.
                        if (mRecAdapter == null) {
                            showData(mList);
                        } else {
                            mRecAdapter.notifyDataSetChanged();
                        }
                        retryManager.showContent();
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                // A failed request switches to the retry view. mPage keeps whatever value it was
                // given before the call.
                retryManager.showRetry();
            }
        }).post("http://shop.example/api/user/myorder", W_RequestParams.myOrder(UserInfoUtils.getId(this), mPage + "", "6", type), true);

    }

    /**
     * Creates the order-row adapter over the given list and attaches it. convert fills one order
     * row: order number, postage, unit count and total price, a status label with its buttons, and
     * a nested goods list.
     */
    private void showData(List<MyOrderBean.DataEntity> list) {
        mRecAdapter = new CommonAdapter<MyOrderBean.DataEntity>(MyOrderActivity.this, list, R.layout.item_shouqian_order) {
            @Override
            public void convert(ViewHolder helper, final MyOrderBean.DataEntity item, int position) {
                // A reused row may come from another status: show its buttons again and drop the
                // old order's tap before the status below sets them.
                helper.getView(R.id.m_last_lin).setVisibility(View.VISIBLE);
                helper.getView(R.id.m_item_goos_canle).setVisibility(View.VISIBLE);
                helper.getView(R.id.m_item_goos_payment).setVisibility(View.VISIBLE);
                helper.getView(R.id.m_item_goos_payment).setOnClickListener(null);
                helper.setText(R.id.m_item_order_number, "订单号：" + item.getSnid());
                helper.setText(R.id.m_item_yunfei, "运费：￥" + item.getPostage_price());

                // Gives the details area a listener that does nothing, which makes the area
                // clickable without any action.
                LinearLayout shopDetails = helper.getView(R.id.m_shop_details);
                shopDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Counts units, not goods lines: each entry adds its goods_num. Example: entries
                // with 2 and 3 units give 5, and an entry with 0 adds nothing.
                int goods = 0;
                for (int i = 0; i < item.getOrder_goods().size(); i++) {
                    for (int j = 0; j < item.getOrder_goods().get(i).getGoods_num(); j++) {
                        goods++;
                    }
                }
                helper.setText(R.id.m_item_goos_num, "共" + goods + "件商品，商家合计");
                helper.setText(R.id.m_item_goos_price, "￥" + ConvertDoubleUtils.convertDouble(item.getTotal_price() + ""));

                // Each status value picks a label and sets what the two buttons show and do.
                // Statuses 5 to 9 and 11 hide the whole button bar, and a value outside 1 to 11
                // sets no label.
                if (item.getStatus() == 1) {
                    helper.setText(R.id.m_order_state, "待付款");
                    Button but_tk = helper.getView(R.id.m_item_goos_canle);
                    Button but_qrsh = helper.getView(R.id.m_item_goos_payment);
                    but_tk.setText("取消订单");
                    but_qrsh.setText("付款");
                    // Cancelling asks for confirmation first. The right-hand 确定 (confirm) button
                    // posts status 11, the value this list labels 已关闭 (closed).
                    but_tk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要取消订单吗？", "取消", "确定");
                            deslDialog.show();
                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    initChangeState(item.getId() + "", "11");
                                }
                            });
                        }
                    });
                    // Opens PaymentActivity with the order number, total price and online price as
                    // strings. When the user comes back, onStart reloads the list so the new
                    // status shows.
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyOrderActivity.this, PaymentActivity.class);
                            intent.putExtra("sina", item.getSnid());
                            intent.putExtra("price", item.getTotal_price() + "");
                            intent.putExtra("money", item.getOnline_price() + "");
                            intent.putExtra("return", "");
                            startActivity(intent);
                        }
                    });
                } else if (item.getStatus() == 2) {
                    helper.setText(R.id.m_order_state, "待发货");
                    Button but_tk = helper.getView(R.id.m_item_goos_canle);
                    Button but_qrsh = helper.getView(R.id.m_item_goos_payment);
                    // Awaiting shipment offers only a refund, so the cancel button is removed with
                    // GONE.
                    but_tk.setVisibility(View.GONE);
                    but_qrsh.setText("申请退款");
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要申请退款吗？", "取消", "确定");
                            deslDialog.show();
                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    // Status 5 is the value this list labels 申请退款中 (refund
                                    // requested).
                                    initChangeState(item.getId() + "", "5");
                                }
                            });
                        }
                    });
                } else if (item.getStatus() == 3) {
                    helper.setText(R.id.m_order_state, "已发货");
                    Button but_tk = helper.getView(R.id.m_item_goos_canle);
                    Button but_qrsh = helper.getView(R.id.m_item_goos_payment);
                    but_tk.setText("物流信息");
                    but_qrsh.setText("确认收货");
                    but_tk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the first goods image, so this action relies on the order
                            // having at least one goods entry.
                            Intent intent = new Intent(MyOrderActivity.this, LogisticsActivity.class);
                            intent.putExtra("order_id", item.getId() + "");
                            intent.putExtra("goods_img", item.getOrder_goods().get(0).getGoods_img());
                            intent.putExtra("type", "-1");
                            startActivity(intent);
                        }
                    });
                    but_qrsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要收货吗？", "取消", "确定");
                            deslDialog.show();

                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    // Confirming receipt posts status 4, which this list labels
                                    // 已收货 (received).
                                    initChangeState(item.getId() + "", "4");
                                }
                            });
                        }
                    });
                } else if (item.getStatus() == 4) {
                    helper.setText(R.id.m_order_state, "已收货");
                    Button but_tk = helper.getView(R.id.m_item_goos_canle);
                    Button but_qrsh = helper.getView(R.id.m_item_goos_payment);
                    but_tk.setVisibility(View.VISIBLE);
                    but_qrsh.setVisibility(View.VISIBLE);
                    // comment_status 0 offers a review. Any other value only changes the button
                    // text, and because the payment button's listener was cleared at the top of
                    // convert, tapping 已评价 (reviewed) does nothing.
                    if (item.getComment_status() == 0) {
                        but_qrsh.setText("去评价");
                        but_qrsh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "去评价", "取消", "确定");
                                deslDialog.show();
                                deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                    @Override
                                    public void doLeft() {
                                        deslDialog.dismiss();
                                    }

                                    @Override
                                    public void doRight() {
                                        // Joins every goods image and every goods id with commas,
                                        // then cuts the trailing comma. Example: ids 7 and 9 give
                                        // "7,9," and then "7,9". The cut needs at least one goods
                                        // entry.
                                        String imges = "";
                                        String id = "";
                                        for (int i = 0; i < item.getOrder_goods().size(); i++) {
                                            imges += item.getOrder_goods().get(i).getGoods_img() + ",";
                                            id += item.getOrder_goods().get(i).getId() + ",";
                                        }
                                        Intent intent = new Intent(mContext, AssessActivity.class);
                                        intent.putExtra("imgs", imges.substring(0, imges.length() - 1));
                                        intent.putExtra("id", id.substring(0, id.length() - 1));
                                        intent.putExtra("order_id", item.getId() + "");
                                        startActivity(intent);
                                        deslDialog.dismiss();
                                    }
                                });
                            }
                        });
                    } else {
                        but_qrsh.setText("已评价");
                    }

                    // The refund action here posts the same status 5 as for orders awaiting
                    // shipment.
                    but_tk.setText("申请退款");
                    but_tk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "确定要申请退款吗？", "取消", "确定");
                            deslDialog.show();
                            deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                @Override
                                public void doLeft() {
                                    deslDialog.dismiss();
                                }

                                @Override
                                public void doRight() {
                                    deslDialog.dismiss();
                                    initChangeState(item.getId() + "", "5");
                                }
                            });
                        }
                    });
                } else if (item.getStatus() == 5) {
                    // Refund and closed states have no actions, so the whole button bar is hidden.
                    // The reset at the top of convert shows the bar again if this row view is
                    // reused.
                    helper.setText(R.id.m_order_state, "申请退款中");
                    LinearLayout lin_last = helper.getView(R.id.m_last_lin);
                    lin_last.setVisibility(View.GONE);
                } else if (item.getStatus() == 6) {
                    helper.setText(R.id.m_order_state, "退款中");

                    LinearLayout lin_last = helper.getView(R.id.m_last_lin);
                    lin_last.setVisibility(View.GONE);
                } else if (item.getStatus() == 7) {
                    helper.setText(R.id.m_order_state, "待退款");
                    LinearLayout lin_last = helper.getView(R.id.m_last_lin);
                    lin_last.setVisibility(View.GONE);

                } else if (item.getStatus() == 8) {
                    helper.setText(R.id.m_order_state, "退款成功");
                    LinearLayout lin_last = helper.getView(R.id.m_last_lin);
                    lin_last.setVisibility(View.GONE);
                } else if (item.getStatus() == 9) {
                    helper.setText(R.id.m_order_state, "退款失败");
                    LinearLayout lin_last = helper.getView(R.id.m_last_lin);
                    lin_last.setVisibility(View.GONE);

                } else if (item.getStatus() == 10) {
                    helper.setText(R.id.m_order_state, "已完成");
                    Button but_qrsh = helper.getView(R.id.m_item_goos_payment);
                    Button but_tk = helper.getView(R.id.m_item_goos_canle);
                    // Completed orders hide the cancel button with INVISIBLE, which keeps its
                    // space, unlike the GONE used for status 2.
                    but_tk.setVisibility(View.INVISIBLE);
                    if (item.getComment_status() == 0) {
                        but_qrsh.setText("去评价");

                        but_qrsh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final UIAlertView deslDialog = new UIAlertView(MyOrderActivity.this, "", "去评价", "取消", "确定");
                                deslDialog.show();
                                deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                    @Override
                                    public void doLeft() {
                                        deslDialog.dismiss();
                                    }

                                    @Override
                                    public void doRight() {
                                        // Builds the same comma-joined image and id lists as for
                                        // status 4, and dismisses the dialog after the review
                                        // screen starts.
                                        String imges = "";
                                        String id = "";
                                        for (int i = 0; i < item.getOrder_goods().size(); i++) {
                                            imges += item.getOrder_goods().get(i).getGoods_img() + ",";
                                            id += item.getOrder_goods().get(i).getId() + ",";
                                        }

                                        Intent intent = new Intent(mContext, AssessActivity.class);
                                        intent.putExtra("imgs", imges.substring(0, imges.length() - 1));
                                        intent.putExtra("id", id.substring(0, id.length() - 1));
                                        intent.putExtra("order_id", item.getId() + "");
                                        startActivity(intent);
                                        deslDialog.dismiss();
                                    }
                                });
                            }
                        });
                    } else {
                        but_qrsh.setText("已评价");
                    }
                } else if (item.getStatus() == 11) {
                    helper.setText(R.id.m_order_state, "已关闭");
                    LinearLayout lin_last = helper.getView(R.id.m_last_lin);
                    lin_last.setVisibility(View.GONE);
                }


                // Points the shared field at this row's goods before setAdapter runs, because
                // setAdapter builds the nested adapter over whatever the field holds at that
                // moment.
                mStringItemList = item.getOrder_goods();
                ListView goodsListView = helper.getView(R.id.m_order_itme_child);
                setAdapter(goodsListView, position);
            }
        };
        mOrderListview.setAdapter(mRecAdapter);
        SetListHeight.setLvHeight(mOrderListview, mRecAdapter);
    }

    /**
     * Builds a fresh goods adapter for one order row from mStringItemList and attaches it to that
     * row's nested list. A tap on any goods entry opens OrderDetailsActivity for the order at row
     * pos.
     */
    private void setAdapter(ListView listView, final int pos) {
        mRecycleItemCommAdapter = new CommonAdapter<MyOrderBean.DataEntity.OrderGoodsEntity>(mContext, mStringItemList, R.layout.item_shouqian_order_item) {
            @Override
            public void convert(ViewHolder holder, final MyOrderBean.DataEntity.OrderGoodsEntity item, int postion) {
                holder.setImageByUrl(R.id.m_icon, item.getGoods_img(), mContext);
                holder.setText(R.id.m_goods_name, item.getGoods_name());
                if (item.getSpec_array().equals("")) {
                    holder.setText(R.id.m_goods_guige, "规格 : 无");
                } else {
                    holder.setText(R.id.m_goods_guige, "规格 : " + item.getSpec_array());
                }
                holder.setText(R.id.m_goods_price, "￥" + ConvertDoubleUtils.convertDouble(item.getGoods_price() + ""));

                holder.setText(R.id.m_goods_num, "数量" + item.getGoods_num());
            }
        };
        listView.setAdapter(mRecycleItemCommAdapter);
        SetListHeight.setLvHeight(listView, mRecycleItemCommAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyOrderActivity.this, OrderDetailsActivity.class);
                // pos is the outer row position captured when the row was bound, so the tap opens
                // that order rather than anything specific to the tapped goods entry. It indexes
                // mList, which must still hold that row.
                intent.putExtra("order_id", mList.get(pos).getId() + "");
                startActivity(intent);

            }
        });

    }


    /**
     * Posts a new status for one order, then reloads from page 1 whatever the result. It is
     * reached only from row buttons, and those exist only after showData has built mRecAdapter, so
     * the adapter is not null here.
     */
    private void initChangeState(final String id, String status) {
        AsyHttpClicenUtil<BaseBean> asy = new AsyHttpClicenUtil<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                mPage = 1;
                if (!allData.isSuccess()) {

                    // Only this exact server message (account disabled) overwrites the stored user
                    // id. Other failures just show the message and reload.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyOrderActivity.this, "");
                    }
                    toast(allData.getMsg());
                    getDate();
                } else {

                    toast(allData.getMsg());


                    // The list is emptied and the adapter notified before the reload. getDate with
                    // mPage 1 clears the list again when the response arrives.
                    mList.clear();
                    mRecAdapter.notifyDataSetChanged();
                    getDate();
                }
            }

            // A network failure here is ignored: no message is shown and nothing is reloaded.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        });
        asy.post("http://shop.example/api/user/dostatus", W_RequestParams.getChangeState(UserInfoUtils.getId(this), id, status), false);

    }


    /**
     * Refetches each time the screen becomes visible again, such as after returning from payment,
     * review or logistics, so changed statuses show. It starts again from page 1.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mPage = 1;
        getDate();
    }

    /**
     * Pull-to-refresh ends the header through endRefreshOrLoad with first argument 1 and 1500,
     * then reloads page 1.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mDefineBAGLoadView.endRefreshOrLoad(1, 1500);
        mPage = 1;
        getDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When isData is false, the footer shows 没有更多数据 (no more data) and no request is made.
        // Otherwise the page number is raised and the next page is fetched. The footer is ended
        // the same way in both cases, and true is returned either way.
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

    /**
     * The injector also binds this method to the return icon. Closing the screen is all it does.
     */
    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
