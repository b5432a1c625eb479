/*
 * Shows one order's details. It reads an order id from the launching intent, posts it with the
 * stored user id, and fills the contact block, price summary and goods list from the first entry
 * of the reply. showTopData picks the status label and rewires the two action buttons for each
 * status code. Those buttons open payment, logistics or review screens, or confirm through a
 * dialog and call initChangeState, which posts a new status code and reloads through getDate after
 * any server reply. mOrderInfo and mList are the shared state: getDate writes them, and every
 * click handler reads them.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.solnelor.shouqianshou.payment.activity.PaymentActivity;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.personage.bean.OrderDetailsBean;
import com.solnelor.shouqianshou.personage.utils.UIAlertView;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;
import com.solnelor.shouqianshou.utils.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 订单详情
 */
@AhView(R.layout.activity_order_details)
public class OrderDetailsActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;// 返回
    @InjectView(R.id.m_title)
    TextView mTitle;// 标题
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_adress_icon)
    ImageView mAdressIcon;// 地址
    @InjectView(R.id.m_name)
    TextView mName;// 名字
    @InjectView(R.id.m_phone)
    TextView mPhone;// 电话
    @InjectView(R.id.m_details_adress)
    TextView mDetailsAdress;// 地址
    @InjectView(R.id.m_releatity)
    RelativeLayout mReleatity;// 显示布局
    @InjectView(R.id.m_details_googs)
    MyListView mDetailsGoogs;// 商品
    @InjectView(R.id.m_item_freight)
    TextView mItemFreight;// 运费
    @InjectView(R.id.m_item_goos_num)
    TextView mItemGoosNum;// 一共几件商品
    @InjectView(R.id.m_item_goos_price)
    TextView mItemGoosPrice;// 总价格
    @InjectView(R.id.m_orderdetails_goods_pirce)
    TextView mOrderdetailsGoodsPirce;// 商品总额
    @InjectView(R.id.m_orderdetails_goods_freight)
    TextView mOrderdetailsGoodsFreight;// 运费
    @InjectView(R.id.m_orderdetails_goods_deduction)
    TextView mOrderdetailsGoodsDeduction;// 优惠
    @InjectView(R.id.m_orderdetails_goods_true_pirce)
    TextView mOrderdetailsGoodsTruePirce;// 实付款
    @InjectView(R.id.m_orderdetails_goods_jifen)
    HtmlTextView mOrderdetailsGoodsJifen;// 返积分
    @InjectView(R.id.m_tick_num)
    TextView mTickNum;// 单号
    @InjectView(R.id.m_orderdetails_num)
    Button mOrderdetailsNum;// 订单状态
    @InjectView(R.id.m_orderdetails_time)
    TextView mOrderdetailsTime;// 下单时间
    @InjectView(R.id.m_orderdetails_payment_style)
    TextView mOrderdetailsPaymentStyle;// 支付方式
    @InjectView(R.id.m_orderdetails_payment_liushui)
    TextView mOrderdetailsPaymentLiushui;// 支付流水号
    @InjectView(R.id.m_orderdetails_payment_fapiao)
    TextView mOrderdetailsPaymentFapiao;// 发票
    @InjectView(R.id.m_orderdetails_payment_beizhu)
    TextView mOrderdetailsPaymentBeizhu;// 备注
    @InjectView(R.id.m_item_wuliu)
    Button mItemWuliu;// 查看物流
    @InjectView(R.id.m_item_canle)
    Button mItemCanle;
    @InjectView(R.id.m_item_pay_ment)
    Button mItemPayMent;// 前去支付
    @InjectView(R.id.m_lin_gone)
    LinearLayout mLinGone;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    /**
     * Taken from the intent's "order_id" extra and also passed on to the review screen. It stays
     * empty when the extra is missing, and then no request is made.
     */
    String order_id = "";
    /**
     * name and phone hold the masked forms built in showTopData, not the raw values from the
     * server.
     */
    String name = "";
    String phone = "";
    private OrderDetailsBean mBean;
    private OrderDetailsBean.DataEntity.OrderInfoEntity mOrderInfo;
    private OrderDetailsBean.DataEntity.OrderInfoEntity mOrderList;
    /**
     * A new adapter is assigned by showData on each successful load. initChangeState clears its
     * list and notifies it before reloading.
     */
    private CommonAdapter<OrderDetailsBean.DataEntity.OrderGoodsEntity> mRecAdapter;
    String type = "";

    /**
     * Each load replaces this reference with the server's list rather than refilling it. The
     * adapter keeps the list it was built with, while the item-click handler reads whatever the
     * field holds at click time.
     */
    private List<OrderDetailsBean.DataEntity.OrderGoodsEntity> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads injected views, so it is called only after super.onCreate.
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Without an order_id extra the fetch is skipped, and only the title and the layout's
        // visibility are set.
        if (intent.getStringExtra("order_id") != null) {
            order_id = intent.getStringExtra("order_id");
            getDate();
        }
        mTitle.setText("订单详情");
        mReleatity.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.m_title_return, R.id.m_item_wuliu, R.id.m_item_canle, R.id.m_item_pay_ment})
    public void onClick(View view) {
        // Only the return image is handled here; the other listed ids fall to default. Their
        // buttons get their own listeners in showTopData, and those replace the forwarding ones
        // from injection.
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            default:
                break;
        }
    }

    private void getDate() {
        // Posts the user id and order_id. The reply is parsed as OrderDetailsBean and given to
        // update; a transport error goes to sendFail. mLie is the view handed to the request
        // helper.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, OrderDetailsBean.class,
                mLie, new IUpdateUI<OrderDetailsBean>() {
                    @Override
                    public void update(OrderDetailsBean allData,
                                       LoadingAndRetryManager retryManager) {
                        if (!allData.isSuccess()) {
                            Log.e("123", "123123");
                            // If the failure message is the account-disabled text, the stored user
                            // id is also set to an empty string. In every failure case the message
                            // is toasted.
                            if (allData.getMsg().equals("该账号已禁用")) {
                                UserInfoUtils.setId(OrderDetailsActivity.this, "");
                            }
                            toast(allData.getMsg());
                        } else {
                            // Only the first data entry is read, so a successful reply must carry
                            // at least one. Its order info and goods list must both be set before
                            // showTopData and then showData run.
                            mOrderInfo = allData.getData().get(0).getOrder_info();
                            Log.e("123", "111" + allData.getData().size());
                            Log.e("123", "111" + allData.getData().get(0));
                            Log.e("123", "111" + allData.getData().get(0).getOrder_goods());
                            mList = allData.getData().get(0).getOrder_goods();
                            showTopData();
                            showData();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exception, LoadingAndRetryManager retryManager) {
                        // A transport failure is only logged, and the screen keeps whatever it
                        // already showed.
                        Log.e("123", "失败" + exception.getDetail());
                    }
                })
                .post("http://api.shop.example/api/user/orderdetail", W_RequestParams.getOrderDetails(UserInfoUtils.getId(
                        OrderDetailsActivity.this), order_id), true);
    }

    /**
     * Total unit count across all goods lines. It is reset and recomputed on every showTopData
     * call.
     */
    private int goods;

    /**
     * Fills the summary from mOrderInfo and, by status code, sets the status label and the two
     * action buttons. Codes outside 1–11 leave the label and buttons as they were.
     */
    private void showTopData() {
        String names = mOrderInfo.getAccept_name();
        // Masks the contact name as its first character plus one asterisk per remaining character,
        // so a three-character name becomes its first character followed by "**". The name must be
        // non-empty for substring to succeed.
        name = names.substring(0, 1);
        for (int i = 0; i < names.length() - 1; i++) {
            name = name + "*";
        }
        mName.setText("联系人：" + name);
        String phones = mOrderInfo.getPhone();
        // Keeps the first three characters and everything from index 7 on, with four asterisks
        // between: 13812345678 becomes 138****5678. The phone must have at least 7 characters.
        phone = phones.substring(0, 3) + "****" + phones.substring(7, phones.length());
        mPhone.setText("" + phone);
        mDetailsAdress.setText("详细地址：" + mOrderInfo.getAccept_address());
        mItemFreight.setText("运费：￥" + ConvertDoubleUtils.convertDouble("" + mOrderInfo.getPostage_price()));
        // Reset to 0 first, because the field keeps its value from a previous load.
        goods = 0;
        for (int i = 0; i < mList.size(); i++) {
            // The inner loop adds one per unit, so goods ends as the sum of getGoods_num. For
            // example, lines with 2 and 3 units give 5, and a count of 0 or less adds nothing.
            for (int j = 0; j < mList.get(i).getGoods_num(); j++) {
                goods++;
            }
        }
        mItemGoosNum.setText("共" + goods + "件商品，商家合计");
        mItemGoosPrice.setText("￥" + ConvertDoubleUtils.convertDouble("" + mOrderInfo.getTotal_price()));
        mOrderdetailsGoodsPirce.setText("￥" + ConvertDoubleUtils.convertDouble("" + mOrderInfo.getTotal_price()));// 商品总额
        mOrderdetailsGoodsFreight.setText("￥" + ConvertDoubleUtils.convertDouble("" + mOrderInfo.getPostage_price()));// 运费
        mOrderdetailsGoodsDeduction.setText("-￥" + ConvertDoubleUtils.convertDouble("" + mOrderInfo.getCoupon_price()));// 优惠
        // The paid amount is computed from total and coupon alone. For example, a total of 100.0
        // and a coupon of 10.0 give 90.0, which is then formatted by ConvertDoubleUtils like the
        // other amounts.
        Double truePrice = mOrderInfo.getTotal_price() - mOrderInfo.getCoupon_price();
        mOrderdetailsGoodsTruePirce.setText("￥" + ConvertDoubleUtils.convertDouble("" + truePrice));// 实付款
        mOrderdetailsGoodsJifen.setText("返积分" + ConvertDoubleUtils.convertDouble("" + mOrderInfo.getIntegral()));// 返积分
        mTickNum.setText("订单号：" + mOrderInfo.getSnid());
        mOrderdetailsTime.setText("下单时间：" + mOrderInfo.getCreated_at());
        mOrderdetailsPaymentStyle.setText("支付方式：" + mOrderInfo.getPay_type());
        mOrderdetailsPaymentLiushui.setText("支付流水号：");
        mOrderdetailsPaymentFapiao.setText("发票：" + mOrderInfo.getInvoice_title());
        mOrderdetailsPaymentBeizhu.setText("备注：" + mOrderInfo.getMemo());

        // Each status branch sets the label text and wires the buttons. A status outside 1 to 11
        // leaves the label, the texts and the listeners as they were before.
        if (mOrderInfo.getStatus() == 1) {
            mOrderdetailsNum.setText("待付款");
            mItemCanle.setText("取消订单");
            mItemPayMent.setText("付款");
            mItemCanle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's right button confirms and sends code 11, the code this method
                    // labels as closed. The left button only dismisses the dialog.
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "确定要取消订单吗？",
                            "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            initChangeState("" + mOrderInfo.getId(), 11 + "");
                        }
                    });
                }
            });
            mItemPayMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens payment with four extras: the order serial as "sina", the total as
                    // "price", the online price as "money", and an empty "return".
                    Intent intent = new Intent(OrderDetailsActivity.this, PaymentActivity.class);
                    intent.putExtra("sina", mOrderInfo.getSnid());
                    intent.putExtra("price", "" + mOrderInfo.getTotal_price());
                    intent.putExtra("money", "" + mOrderInfo.getOnline_price());
                    intent.putExtra("return", "");
                    startActivity(intent);

                }
            });
        } else if (mOrderInfo.getStatus() == 2) {
            mOrderdetailsNum.setText("待发货");
            // Status 2 hides the left button. The right button becomes a refund request, which
            // sends code 5 when confirmed.
            mItemCanle.setVisibility(View.GONE);
            mItemPayMent.setText("申请退款");
            mItemPayMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "确定要申请退款吗？",
                            "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            // Code 5 is the status this method labels as refund requested.
                            initChangeState("" + mOrderInfo.getId(), 5 + "");
                        }
                    });
                }
            });
        } else if (mOrderInfo.getStatus() == 3) {
            mOrderdetailsNum.setText("已发货");
            mItemCanle.setText("物流信息");
            mItemPayMent.setText("确认收货");
            mItemCanle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the order's numeric id, the first goods line's image and type "-1" to
                    // the logistics screen. This relies on mList holding at least one line.
                    Intent intent = new Intent(OrderDetailsActivity.this, LogisticsActivity.class);
                    intent.putExtra("order_id", "" + mOrderInfo.getId());
                    intent.putExtra("goods_img", mList.get(0).getGoods_img());
                    intent.putExtra("type", "-1");
                    startActivity(intent);
                }
            });
            mItemPayMent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "确定要收货吗？",
                            "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            // Confirming receipt sends code 4, which this method labels as
                            // received.
                            initChangeState("" + mOrderInfo.getId(), 4 + "");
                        }
                    });
                }
            });
        } else if (mOrderInfo.getStatus() == 4) {
            mOrderdetailsNum.setText("已收货");
            mItemCanle.setText("申请退款");
            // A comment_status of 0 offers the review action. Any other value only shows the
            // reviewed label, and no new listener is set on the right button.
            if (mOrderInfo.getComment_status() == 0) {
                mItemPayMent.setText("去评价");
                mItemPayMent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "去评价", "取消",
                                "确定");
                        deslDialog.show();
                        deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                            @Override
                            public void doLeft() {
                                deslDialog.dismiss();
                            }

                            @Override
                            public void doRight() {
                                deslDialog.dismiss();
                                String imgs = "";
                                String ids = "";
                                // Joins every goods image and every goods id with commas, then
                                // cuts the trailing comma: images a and b give "a,b". An empty
                                // list gives an empty string, which substring(0, -1) cannot cut,
                                // so at least one goods line is required.
                                for (int i = 0; i < mList.size(); i++) {
                                    imgs = imgs + mList.get(i).getGoods_img() + ",";
                                    ids = ids + mList.get(i).getId() + ",";
                                }
                                Intent intent = new Intent(OrderDetailsActivity.this, AssessActivity.class);
                                intent.putExtra("imgs", imgs.substring(0, imgs.length() - 1));
                                intent.putExtra("id", ids.substring(0, ids.length() - 1));
                                // The review screen receives order_id from the intent, not the
                                // numeric id from mOrderInfo.
                                intent.putExtra("order_id", order_id);
                                startActivity(intent);
                            }
                        });
                    }
                });
            } else {
                mItemPayMent.setText("已评价");
            }
            // In status 4 the left button always becomes a refund request, whatever the review
            // state. Confirming it sends code 5.
            mItemCanle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "确定要申请退款吗？",
                            "取消", "确定");
                    deslDialog.show();
                    deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            deslDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            deslDialog.dismiss();
                            initChangeState("" + mOrderInfo.getId(), 5 + "");
                        }
                    });
                }
            });
        } else if (mOrderInfo.getStatus() == 5) {
            // Statuses 5 to 9 and 11 only set a label and hide both buttons with GONE.
            mOrderdetailsNum.setText("申请退款中");
            mItemCanle.setVisibility(View.GONE);
            mItemPayMent.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 6) {
            mOrderdetailsNum.setText("退款中");
            mItemCanle.setVisibility(View.GONE);
            mItemPayMent.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 7) {
            mOrderdetailsNum.setText("待退款");
            mItemCanle.setVisibility(View.GONE);
            mItemPayMent.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 8) {
            mOrderdetailsNum.setText("退款成功");
            mItemCanle.setVisibility(View.GONE);
            mItemPayMent.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 9) {
            mOrderdetailsNum.setText("退款失败");
            mItemCanle.setVisibility(View.GONE);
            mItemPayMent.setVisibility(View.GONE);
        } else if (mOrderInfo.getStatus() == 10) {
            mOrderdetailsNum.setText("已完成");
            mItemCanle.setVisibility(View.GONE);
            // Same review flow as in status 4, but here the left button is hidden and no refund is
            // offered.
            if (mOrderInfo.getComment_status() == 0) {
                mItemPayMent.setText("去评价");
                mItemPayMent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final UIAlertView deslDialog = new UIAlertView(OrderDetailsActivity.this, "", "去评价", "取消",
                                "确定");
                        deslDialog.show();
                        deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                            @Override
                            public void doLeft() {
                                deslDialog.dismiss();
                            }

                            @Override
                            public void doRight() {
                                deslDialog.dismiss();

                                String imgs = "";
                                String ids = "";

                                for (int i = 0; i < mList.size(); i++) {
                                    imgs = imgs + mList.get(i).getGoods_img() + ",";
                                    ids = ids + mList.get(i).getId() + ",";
                                }
                                Intent intent = new Intent(OrderDetailsActivity.this, AssessActivity.class);
                                intent.putExtra("imgs", imgs.substring(0, imgs.length() - 1));
                                intent.putExtra("id", ids.substring(0, ids.length() - 1));
                                intent.putExtra("order_id", order_id);
                                Log.e("123", "order_id" + order_id);
                                startActivity(intent);
                            }
                        });
                    }
                });
            } else {
                mItemPayMent.setText("已评价");
            }
        } else if (mOrderInfo.getStatus() == 11) {
            mOrderdetailsNum.setText("已关闭");
            mItemCanle.setVisibility(View.GONE);
            mItemPayMent.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the order id and the target status code as type. Both outcomes of update toast the
     * server message and reload through getDate. sendFail does nothing, so after a transport
     * failure there is no reload and the screen is unchanged.
     */
    private void initChangeState(String orderid, String type) {
        AsyHttpClicenUtil<BaseBean> asy = new AsyHttpClicenUtil<BaseBean>(this, BaseBean.class,
                new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                        // Handles the disabled account the same way as getDate, and the reload
                        // runs here too.
                        if (!allData.isSuccess()) {
                            if (allData.getMsg().equals("该账号已禁用")) {
                                UserInfoUtils.setId(OrderDetailsActivity.this, "");
                            }
                            toast(allData.getMsg());
                            getDate();
                        } else {
                            toast(allData.getMsg());
                            // Empties the list behind the current adapter and tells it so. getDate
                            // then supplies a fresh list and builds a new adapter.
                            mList.clear();
                            mRecAdapter.notifyDataSetChanged();
                            getDate();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exception,
                                         LoadingAndRetryManager retryManager) {
                    }
                });
        // Unlike getDate, this request goes through AsyHttpClicenUtil and passes false as the last
        // argument. Only the success flag and the message of the BaseBean reply are read.
        asy.post("http://api.shop.example/api/user/dostatus", W_RequestParams.getChangeState(UserInfoUtils.getId(this),
                orderid, type), false);
    }

    /**
     * Builds a new adapter over the current mList on each load, then attaches it and an item-click
     * handler to the goods list view.
     */
    private void showData() {
        mRecAdapter = new CommonAdapter<OrderDetailsBean.DataEntity.OrderGoodsEntity>(OrderDetailsActivity.this,
                mList, R.layout.item_shouqian_order_details) {
            @Override
            public void convert(ViewHolder holder, OrderDetailsBean.DataEntity.OrderGoodsEntity item,
                                int position) {
                // Each row shows the image, name, spec text, formatted price and unit count.
                holder.setImageByUrl(R.id.m_icon, item.getGoods_img(), mContext);
                holder.setText(R.id.m_goods_name, item.getGoods_name());
                // An empty spec string shows the no-spec text. Any other value is printed after
                // the spec label.
                if (item.getSpec_array().equals("")){
                    holder.setText(R.id.m_goods_guige, "规格 :  无");
                }else{
                    holder.setText(R.id.m_goods_guige, "规格 : " + item.getSpec_array());
                }
                holder.setText(R.id.m_goods_price, "￥" + ConvertDoubleUtils.convertDouble("" + item.getGoods_price()));
                holder.setText(R.id.m_goods_num, "数量" + item.getGoods_num());
            }
        };
        mDetailsGoogs.setAdapter(mRecAdapter);
        // The clicked position indexes the current mList. That matches the rows only while the
        // adapter was built over that same list, which holds because showData runs right after
        // getDate replaces it.
        mDetailsGoogs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrderDetailsActivity.this, GoodsDetailsActivity.class);
                // Passes the goods id as a string extra named "goodsId".
                intent.putExtra("goodsId", "" + mList.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }
}
