/*
 * Shows one points-shop order. It reads the order id from the launching intent, posts a details
 * request, then fills a header from the first returned entry and a list of goods rows from all
 * entries. The order status decides what the two bottom buttons say and do. Confirming receipt
 * posts a status change, and every status-change reply, success or failure, triggers a fresh
 * details request, so the screen is rebuilt from server data. mData and mList are shared by the
 * request callback, the two renderers and the button listeners, which read them when clicked.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.http.AsyHttpClicenUtil;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.personage.bean.JiFenDetailsBean;
import com.solnelor.shouqianshou.personage.utils.UIAlertView;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.view.MyListView;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_jifen_order_details)
public class JifenOrderDetailsActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_adress_icon)
    ImageView mAdressIcon;
    @InjectView(R.id.m_name)
    TextView mName;
    @InjectView(R.id.m_phone)
    TextView mPhone;
    @InjectView(R.id.m_details_adress)
    TextView mDetailsAdress;
    @InjectView(R.id.m_releatity)
    RelativeLayout mReleatity;
    @InjectView(R.id.m_details_googs)
    MyListView mDetailsGoogs;
    @InjectView(R.id.m_orderdetails_goods_pirce)
    TextView mOrderdetailsGoodsPirce;
    @InjectView(R.id.m_tick_num)
    TextView mTickNum;
    @InjectView(R.id.m_orderdetails_num)
    Button mOrderdetailsNum;
    @InjectView(R.id.m_orderdetails_time)
    TextView mOrderdetailsTime;
    @InjectView(R.id.m_orderdetails_payment_style)
    TextView mOrderdetailsPaymentStyle;
    @InjectView(R.id.m_orderdetails_payment_liushui)
    TextView mOrderdetailsPaymentLiushui;
    @InjectView(R.id.m_orderdetails_payment_beizhu)
    TextView mOrderdetailsPaymentBeizhu;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    @InjectView(R.id.m_item_wuliu)
    Button mItemWuliu;
    @InjectView(R.id.m_item_canle)
    Button mItemCanle;
    @InjectView(R.id.m_item_pay_ment)
    Button mItemPayMent;
    @InjectView(R.id.m_lin_gone)
    LinearLayout mLinGone;

    /**
     * Holds the id taken from the intent; it stays empty when no id was passed, and then no
     * request is made.
     */
    String order_id = "";
    /**
     * name and phone hold the masked forms shown on screen and are rebuilt on every load.
     */
    String name = "";
    String phone = "";
    String type = "";

    /**
     * First entry of the last non-empty reply; the header fields and the button actions read from
     * it.
     */
    private JiFenDetailsBean.DataEntity mData;

    private CommonAdapter<JiFenDetailsBean.DataEntity> mRecAdapter;
    /**
     * Replaced by the reply's list on each successful load, so the adapter built in showData uses
     * that load's list.
     */
    private List<JiFenDetailsBean.DataEntity> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected views must already be bound when super.onCreate returns, since initView
        // writes to mTitle straight away.
        initView();
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    /**
     * Sets the title to "points order details" and loads data only when an order_id extra is
     * present; without it the screen keeps its layout defaults.
     */
    private void initView() {
        mTitle.setText("积分订单详情");

        if (getIntent().getStringExtra("order_id") != null) {
            order_id = getIntent().getStringExtra("order_id");
            getDate();
        }
    }

    /**
     * Posts the user id and order_id to the order-details endpoint. On a failed reply the server
     * message is shown as a toast. On success, an empty data list leaves the screen as it was;
     * otherwise the header and goods list are rebuilt.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, JiFenDetailsBean.class,
                mLie, new IUpdateUI<JiFenDetailsBean>() {
                    @Override
                    public void update(JiFenDetailsBean allData, LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                        } else {
                            mList = allData.getData();
                            if (mList.size() != 0) {
                                // Only the first entry feeds the header, so order-level fields
                                // such as address and status come from it even when several goods
                                // are returned.
                                mData = allData.getData().get(0);
                                // showTopData runs before showData; both rely on mData and mList
                                // having just been set.
                                showTopData();
                                showData();
                            }

                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                        // Transport failures are only logged; nothing is shown to the user.
                        Log.e("123", "失败" + exceptionType.getDetail());
                    }
                }).post("http://shop.example/api/jifenshop/orderdetails", W_RequestParams.
                getJiFenOrderDetails(UserInfoUtils.getId(this), order_id), true);
    }

    /**
     * Builds a new adapter on every load rather than updating the old one, so each reload replaces
     * the whole goods list.
     */
    private void showData() {

        mRecAdapter = new CommonAdapter<JiFenDetailsBean.DataEntity>(this, mList, R.layout.item_shouqian_order_details) {
            @Override
            public void convert(ViewHolder holder, JiFenDetailsBean.DataEntity item, int position) {

                holder.setImageByUrl(R.id.m_icon, item.getImg(), mContext);
                holder.setText(R.id.m_goods_name, item.getGoods_name());
                // An empty spec shows "无" (none) instead of a blank; the spec must not be null
                // here, because equals is called on it.
                if (item.getSpec().equals("")) {
                    holder.setText(R.id.m_goods_guige, "规格 :  " + "无");
                } else {
                    holder.setText(R.id.m_goods_guige, "规格 : " + item.getSpec());
                }
                // The price is shown in points, e.g. jifen 200 becomes "200积分", and the quantity
                // as "数量" followed by the count.
                holder.setText(R.id.m_goods_price, item.getJifen() + "积分");
                holder.setText(R.id.m_goods_num, "数量" + item.getNum());

            }
        };
        mDetailsGoogs.setAdapter(mRecAdapter);
    }

    /**
     * Masks the contact name and phone, fills the address, price and payment lines, then sets the
     * status label and the two action buttons according to the order status.
     */
    private void showTopData() {

        String names = mData.getAccept_name();
        // Keeps the first character and adds one "*" per remaining character, e.g. "张三丰" becomes
        // "张**"; the name must have at least one character or substring throws.
        name = names.substring(0, 1);
        for (int i = 0; i < names.length() - 1; i++) {
            name = name + "*";
        }
        mName.setText("联系人：" + name);

        String phones = mData.getPhone();
        // Keeps the first three characters and those from index 7 on, hiding indexes 3 to 6, e.g.
        // "13812345678" becomes "138****5678"; a phone shorter than seven characters makes
        // substring throw.
        phone = phones.substring(0, 3) + "****" + phones.substring(7, phones.length());
        mPhone.setText("" + phone);

        mDetailsAdress.setText("详细地址：" + mData.getAccept_address());

        mOrderdetailsGoodsPirce.setText(mData.getPrice_jifen() + "积分");


        mTickNum.setText("订单号：" + mData.getSnid());
        mOrderdetailsTime.setText("下单时间：" + mData.getCreated_at());
        mOrderdetailsPaymentStyle.setText("兑换方式：" + mData.getPay_type());
        mOrderdetailsPaymentLiushui.setText("支付流水号：" + mData.getTrade_no());
        mOrderdetailsPaymentBeizhu.setText("备注：" + mData.getRemark());

        // Statuses 2 (awaiting shipment) and 5 (closed) hide both buttons, 3 offers logistics and
        // confirm receipt, and 4 offers a review or shows it as done. Any other status leaves the
        // label and buttons as they already were.
        if (mData.getOrder_status() == 2) {
            mOrderdetailsNum.setText("待发货");
            mItemCanle.setVisibility(View.GONE);
            mItemPayMent.setVisibility(View.GONE);
        } else if (mData.getOrder_status() == 3) {
            mOrderdetailsNum.setText("已发货");
            mItemCanle.setText("物流信息");
            mItemPayMent.setText("确认收货");
            // On a shipped order the cancel button is reused to open LogisticsActivity, passing
            // delivery time, courier number and name, goods name and image, the order id and type
            // "1", all as strings.
            mItemCanle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(JifenOrderDetailsActivity.this, LogisticsActivity.class);
                    intent.putExtra("goods_img", mData.getImg() + "");
                    intent.putExtra("style", mData.getDelivery_time() + "");
                    intent.putExtra("no", mData.getKuaidi_no() + "");
                    intent.putExtra("name", mData.getKuaidi_name() + "");
                    intent.putExtra("good_name", mData.getGoods_name() + "");
                    intent.putExtra("type", "1");
                    intent.putExtra("order_id", mData.getId() + "");
                    startActivity(intent);
                }
            });

            mItemPayMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming receipt asks first; only the right-hand "确定" button changes the
                    // order, to status 4.
                    final UIAlertView deslDialog = new UIAlertView(JifenOrderDetailsActivity.this, "", "确定要收货吗？", "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();

                            //收货订单状态改变
                            initChangeState(mData.getId() + "", "4");

                        }
                    });
                }
            });

        } else if (mData.getOrder_status() == 4) {
            mOrderdetailsNum.setText("已收货");
            mItemCanle.setVisibility(View.GONE);
            // comment_status 0 means the order can still be reviewed; any other value shows "已评价"
            // (reviewed), and no listener is set here.
            if (mData.getComment_status()==0) {
                mItemPayMent.setText("去评价");
                mItemPayMent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final UIAlertView deslDialog = new UIAlertView(JifenOrderDetailsActivity.this, "", "去评价", "取消", "确定");
                        deslDialog.show();
                        deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                            @Override
                            public void doLeft() {
                                deslDialog.dismiss();
                            }

                            @Override
                            public void doRight() {
                                deslDialog.dismiss();
                                // The review screen receives the goods image, goods id and order
                                // id.
                                Intent intent = new Intent(JifenOrderDetailsActivity.this, AssessActivity.class);
                                intent.putExtra("imgs", mData.getImg());
                                intent.putExtra("id", mData.getGoods_id() + "");
                                intent.putExtra("order_id", mData.getId() + "");

                                Log.e("123","order_id"+mData.getId()+"");

                                startActivity(intent);
                            }
                        });
                    }
                });
            }else {
                mItemPayMent.setText("已评价");
            }

            mItemCanle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(JifenOrderDetailsActivity.this, "", "确定要申请退款吗？", "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();

                            //申请退款订单状态改变
                            initChangeState(mData.getId() + "", "5");


                        }
                    });
                }
            });

        } else if (mData.getOrder_status() == 5) {
            mOrderdetailsNum.setText("已关闭");
            mItemCanle.setVisibility(View.GONE);
            mItemPayMent.setVisibility(View.GONE);
        }
    }


    //订单状态改变状态
    private void initChangeState(final String id, final String status) {

        AsyHttpClicenUtil<BaseBean> asy = new AsyHttpClicenUtil<BaseBean>(JifenOrderDetailsActivity.this, BaseBean.class
                , new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    // This exact message (account disabled) clears the stored user id, so later
                    // requests go out with an empty id.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(JifenOrderDetailsActivity.this, "");
                    }
                    toast(allData.getMsg());

                    getDate();
                } else {
                    toast(allData.getMsg());
                    // The list is emptied before the reload; getDate then replaces it with the new
                    // reply's list.
                    mList.clear();
                    getDate();
                }
            }

            // Network failures are ignored: no toast and no reload.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
            }
        });
        asy.post("http://shop.example/api/user/dostatus", W_RequestParams.getChangeState(UserInfoUtils.getId(JifenOrderDetailsActivity.this), id, status), false);
    }

}
