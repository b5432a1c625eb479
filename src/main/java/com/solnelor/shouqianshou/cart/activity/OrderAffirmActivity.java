/*
 * Shows an order confirmation for a cart and turns it into a payment. On creation it registers
 * with EventBus and reads cart_id, num and adress_id from the intent. getData posts these with the
 * stored user id and a coupon id, and the response fills the goods list, address, coupon and
 * delivery options. Building the list makes the activity the adapter's AffirmMoneyInterface, so
 * affirmMoney can compute jianjie and lastPrice from the goods total, and the delivery popup then
 * adds a fee. The settle button checks address, load state and fee label before goSubmmit posts
 * the order and opens PaymentActivity, while events from other screens reload everything through
 * getData.
 */
package com.solnelor.shouqianshou.cart.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.cart.AffirmMoneyInterface;
import com.solnelor.shouqianshou.cart.CartLogicHelper;
import com.solnelor.shouqianshou.cart.MyAffirmAdapter;
import com.solnelor.shouqianshou.cart.bean.CartAffirmBean;
import com.solnelor.shouqianshou.cart.bean.OrderCommitBean;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.payment.activity.PaymentActivity;
import com.solnelor.shouqianshou.personage.activity.mine.CouponActivity;
import com.solnelor.shouqianshou.personage.activity.order.AddAdressActivity;
import com.solnelor.shouqianshou.personage.bean.AdressEventBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;
import com.solnelor.shouqianshou.utils.tools.MathUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 功          能：确定订单页面
 */
@AhView(R.layout.activity_order_affirm)
public class OrderAffirmActivity extends BaseActivity implements AffirmMoneyInterface {
    /**
     * These injected fields are assigned by OrderAffirmActivity$$ViewInjector.inject; they are
     * null before it runs and again after its reset.
     */
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_adress_new_icon)
    ImageView mAdressNewIcon;
    @InjectView(R.id.m_new_name)
    TextView mNewName;
    @InjectView(R.id.m_goin_new)
    ImageView mGoinNew;
    @InjectView(R.id.m_new_adress)
    LinearLayout mNewAdress;
    @InjectView(R.id.m_adress_icon)
    ImageView mAdressIcon;
    @InjectView(R.id.m_name)
    TextView mName;
    @InjectView(R.id.m_phone)
    TextView mPhone;
    @InjectView(R.id.m_details_adress)
    TextView mDetailsAdress;
    @InjectView(R.id.m_goin)
    ImageView mGoin;
    @InjectView(R.id.m_adress)
    RelativeLayout mAdress;
    @InjectView(R.id.m_mine_affirm_list)
    ExpandableListView mMineAffirmList;
    @InjectView(R.id.m_discount_price)
    TextView mDiscountPrice;
    @InjectView(R.id.m_youhui_ticket)
    TextView mYouhuiTicket;
    @InjectView(R.id.m_delete_price)
    TextView mDeletePrice;
    @InjectView(R.id.m_orderdetails_goods_freight)
    EditText mOrderdetailsGoodsFreight;
    @InjectView(R.id.m_buy_message)
    EditText mBuyMessage;
    @InjectView(R.id.m_yunfei)
    TextView mYunfei;
    @InjectView(R.id.m_yunshu_fei)
    TextView mYunshuFei;
    @InjectView(R.id.m_goin_vips)
    TextView mGoinVips;
    @InjectView(R.id.m_fan_ticket)
    HtmlTextView mFanTicket;
    @InjectView(R.id.m_goods_num)
    TextView mGoodsNum;
    @InjectView(R.id.m_item_canle)
    TextView mItemCanle;
    @InjectView(R.id.m_jifen_moeny)
    TextView mJifenMoeny;
    @InjectView(R.id.btnSettle)
    TextView btnSettle;
    /******************************************************************
     *购物车ID
     */
    String cart_id = "";
    /******************************************************************
     *地址ID
     */
    String adress_id = "";
    /******************************************************************
     *优惠券ID
     */
    int coupon_id;
    /******************************************************************
     *数量
     */
    String num = "";
    @InjectView(R.id.m_lin_gone)
    LinearLayout mLinGone;
    @InjectView(R.id.m_item_goos_num)
    TextView mItemGoosNum;
    /******************************************************************
     *收货人姓名
     */
    String mNames = "";
    /******************************************************************
     *商品总计
     */
    int shopNum = 0;
    /******************************************************************
     *收货人电话
     */
    String mPhones = "";
    /******************************************************************
     *买家留言
     */
    String mMessage = "";
    /******************************************************************
     *发票抬头
     */
    String mInvoice = "";
    /**
     * Goods total as last reported to affirmMoney. onClick passes it as the price extra when
     * opening the coupon screen.
     */
    double price = 0;
    /**
     * Amount to pay, shown in mJifenMoeny and sent to PaymentActivity as the price extra. Only
     * affirmMoney and the delivery popup set it, so it stays 0 until one of them runs.
     */
    double lastPrice = 0;
    /******************************************************************
     *优惠券价格
     */
    double youhuiPrice = 0;
    /******************************************************************
     *运费价格
     */
    double youjiPrice = 0;
    /**
     * A new adapter is created by initExpanList on every successful load.
     */
    private MyAffirmAdapter myAdapter;
    /**
     * Delivery method id sent with the order. It is empty until the first load picks the first
     * delivery option, and after that the default no longer applies, so a user's choice survives
     * reloads.
     */
    String youjiId = "";
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    /**
     * Becomes true only after a load returns data. Until then the settle button answers with a
     * toast instead of submitting.
     */
    boolean getnext = false;
    /******************************************************************
     *积分返还比率
     */
    double zhekou = 0;
    /**
     * Total after the member discount, or after the coupon when type is "1". It is 0 until
     * affirmMoney runs, which getData checks before resetting the delivery label. The popup
     * compares it with each option's exemption price.
     */
    double jianjie = 0;
    /**
     * Coupon type, where "-1" means no coupon. The value "1" switches affirmMoney and the popup to
     * the coupon-only formula, which returns no points.
     */
    String type = "-1";

    /**
     * Each load replaces these lists wholesale. The delivery adapter reads mDeliverDate by
     * reference when built, so a popup opened after a reload lists the new options.
     */
    private List<CartAffirmBean.DataEntity.CouponEntity> mCouponDate = new ArrayList<>();
    private List<CartAffirmBean.DataEntity.DeliveryEntity> mDeliverDate = new ArrayList<>();
    private List<CartAffirmBean.DataEntity.DeliveryEntity> mDeliverTrue = new ArrayList<>();
    private List<CartAffirmBean.DataEntity.ListEntity> mList = new ArrayList<>();
    /**
     * Stays null until a load succeeds, and the settle button treats null as no address yet.
     */
    private CartAffirmBean.DataEntity.AddressEntity mAddressDate;
    private CommonAdapter<CartAffirmBean.DataEntity.DeliveryEntity> mDeliveryAdapter;
    private CommonAdapter<CartAffirmBean.DataEntity.ListEntity> mRecAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so the activity receives events only while it
        // exists.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mTitle.setText("订单确认");
        // Missing extras come back as null; num and adress_id are passed to the request as they
        // are.
        cart_id = getIntent().getStringExtra("cart_id");
        num = getIntent().getStringExtra("num");
        Log.e("123", "cart_id" + cart_id);
        adress_id = getIntent().getStringExtra("adress_id");
        // If cart_id is null or empty, nothing is loaded. getnext then stays false and
        // mAddressDate stays null, so the settle button only shows the address prompt. coupon_id
        // is still the int default 0 here.
        if (null != cart_id) {
            if (!cart_id.equals(""))
                getData(adress_id, coupon_id);
        }

    }

    //购物车列表的适配
    private void initExpanList() {
        // Hides the group indicator and expands every group, so all cart groups show open, with no
        // arrow to collapse them.
        mMineAffirmList.setGroupIndicator(null);
        myAdapter = new MyAffirmAdapter(mList, this);
        mMineAffirmList.setAdapter(myAdapter);
        // Registers the activity so the adapter can report the goods total to affirmMoney.
        myAdapter.setmTotalMoneyInterface(this);
        myAdapter.setSettleInfo(mList);
        for (int i = 0; i < myAdapter.getGroupCount(); i++) {
            mMineAffirmList.expandGroup(i);
        }
        // Reset before summing, because every load calls this method again and the count would
        // otherwise keep growing. For example, entries with num 2 and 3 give "共5件".
        shopNum = 0;
        for (int j = 0; j < mList.size(); j++) {
            shopNum += mList.get(j).getGoods_info().getNum();
        }
        mItemGoosNum.setText("共" + shopNum + "件");
    }

    /**
     * All seven ids here are the ones the injector wires to this method. m_goin and m_adress open
     * the same address screen as m_new_adress, each with zhizhi set to "1".
     */
    @OnClick({R.id.m_title_return, R.id.m_new_adress, R.id.m_goin, R.id.btnSettle, R.id.m_adress, R.id.m_youhui_ticket, R.id.m_youji_style})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_youji_style:
                new PopupWindows(this, mYunfei);
                break;
            case R.id.m_new_adress:
                Intent in = new Intent(this, AddAdressActivity.class);
                in.putExtra("zhizhi", "1");
                startActivity(in);
                break;
            case R.id.btnSettle:
                // The text of mOrderdetailsGoodsFreight is sent as taitou and mBuyMessage as the
                // buyer's message.
                String taitou = mOrderdetailsGoodsFreight.getText().toString();
                String liuYan = mBuyMessage.getText().toString();
                // The checks run in order and only the first failing one shows a toast.
                // mAddressDate is non-null after any successful load, even when its username is
                // empty.
                if (mAddressDate == null) {
                    toast("请填写收货地址！");
                } else if (!getnext) {
                    toast("你点的太快了！！");
                } else if ("".equals(mYunshuFei.getText())) {
                    toast("请选择邮寄方式");
                } else
                    goSubmmit(taitou, liuYan);
                // These log lines run after every settle tap, whether or not the order was
                // submitted.
                Log.e("123", "USer_id" + UserInfoUtils.getId(this));
                Log.e("123", "cart_id" + cart_id);
                Log.e("123", "adress_id" + adress_id);
                Log.e("123", "coupon_id" + coupon_id);
                Log.e("123", "youjiId" + youjiId);
                break;
            case R.id.m_goin:
            case R.id.m_adress:
                Intent i = new Intent(this, AddAdressActivity.class);
                i.putExtra("zhizhi", "1");
                startActivity(i);
                break;
            case R.id.m_youhui_ticket:
                // Passes price, the goods total before discount, plus type "1" to the coupon
                // screen.
                Intent inx = new Intent(this, CouponActivity.class);
                inx.putExtra("price", price + "");
                inx.putExtra("type", "1");
                startActivity(inx);
                break;
        }

    }

    private void goSubmmit(String taitou, String liuyan) {
        // The order request uses the current field values: cart_id, adress_id, coupon_id as text,
        // youjiId and the two texts. mLie is handed to the HTTP helper as its loading view.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, OrderCommitBean.class, mLie, new IUpdateUI<OrderCommitBean>() {
            @Override
            public void update(OrderCommitBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    // This is an exact match on the server message. On that message the stored
                    // user id becomes empty, so later requests carry an empty id.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(OrderAffirmActivity.this, "");
                    }
                    toast(allData.getMsg());
                } else {
                    // Payment receives the first data entry's snid as "sina" and its money, plus
                    // the locally computed lastPrice as "price". finish removes this screen, so
                    // going back skips it.
                    Intent in = new Intent(OrderAffirmActivity.this, PaymentActivity.class);
                    in.putExtra("sina", allData.getData().get(0).getSnid());
                    in.putExtra("price", lastPrice + "");
                    in.putExtra("money", allData.getData().get(0).getMoney() + "");
                    startActivity(in);
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
            }
        }).post("http://shop.example/api/order/pay", W_RequestParams.getOrderCreate(UserInfoUtils.getId(this), cart_id, adress_id, coupon_id + "", youjiId, liuyan, taitou
                ), true);
    }

    /**
     * address_id and couponId come from the caller, which is initView or an event, so they can
     * differ from the fields at the time of the call.
     */
    private void getData(String address_id, int couponId) {
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, CartAffirmBean.class, mLie, new IUpdateUI<CartAffirmBean>() {
            @Override
            public void update(CartAffirmBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    AhTost.toast(OrderAffirmActivity.this, allData.getMsg());
                } else {
                    // An empty data list leaves every field and view as it was.
                    if (!(allData.getData().size() == 0)) {
                        zhekou = allData.getData().get(0).getIntegral_bilv();
                        mList = allData.getData().get(0).getList();
                        mAddressDate = allData.getData().get(0).getAddress();
                        mCouponDate = allData.getData().get(0).getCoupon();
                        mDeliverDate = allData.getData().get(0).getDelivery();
                        // jianjie is still 0 only before affirmMoney has produced a nonzero total.
                        // So the prompt appears on the first load, while a chosen method's name
                        // survives later reloads.
                        if (jianjie == 0) {
                            mYunfei.setText("请选择邮寄方式");
                        }
                        // Preselects the first delivery option's id when none was chosen yet. The
                        // fee label stays empty, so the settle button still asks for a delivery
                        // method.
                        if (youjiId.equals("") && mDeliverDate.size() > 0) {
                            youjiId = mDeliverDate.get(0).getId() + "";
                        }
                        // With no coupons the coupon state resets to none: youhuiPrice becomes 0
                        // and type becomes "-1".
                        if (mCouponDate.size() == 0) {
                            mYouhuiTicket.setText("未使用优惠券");
                            mDeletePrice.setText("减 ￥ 0");
                            youhuiPrice = 0;
                            type = "-1";
                        } else {
                            // Otherwise the first coupon in the response is applied. Its id,
                            // amount and type overwrite whatever an event had set.
                            mYouhuiTicket.setText("你选择了满" + mCouponDate.get(0).getCost_money() + "元可用的优惠券");
                            mDeletePrice.setText("减 ￥ " + mCouponDate.get(0).getMoney());
                            coupon_id = mCouponDate.get(0).getId();
                            youhuiPrice = mCouponDate.get(0).getMoney();
                            type = mCouponDate.get(0).getType();
                        }
                        // Runs on the new list before initExpanList, so the adapter gets the list
                        // after CartLogicHelper has handled it.
                        CartLogicHelper.getAffirm(mList);
                        initExpanList();
                        getnext = true;
                        Log.e("123", "" + !mAddressDate.getUsername().equals(""));
                        Log.e("123", "" + (mAddressDate.getUsername() == null ? false : true));
                        // A non-empty username counts as a saved address: its id replaces
                        // adress_id, the masked details are shown and the add-address prompt is
                        // hidden. An empty username shows only the prompt.
                        if (!mAddressDate.getUsername().equals("")) {
                            Log.e("123", "sss" + mAddressDate.getUsername());
                            adress_id = allData.getData().get(0).getAddress().getId() + "";
                            getAdddressData();
                            mAdress.setVisibility(View.VISIBLE);
                            mNewAdress.setVisibility(View.GONE);
                        } else {
                            mNewAdress.setVisibility(View.VISIBLE);
                            mAdress.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("http://shop.example/api/order/index", W_RequestParams.getOrderAffirm(UserInfoUtils.getId(this), address_id, cart_id, num, couponId + ""), true);
    }

    private void getAdddressData() {
        mName.setText(mAddressDate.getUsername());
        String mname = mAddressDate.getUsername();
        // Keeps the first character and adds one star for each remaining character, so "abc"
        // becomes "a**".
        mNames = mname.substring(0, 1);
        for (int i = 0; i < mname.length() - 1; i++) {
            mNames += "*";
        }
        mName.setText("联系人：" + mNames);
        // An empty mobile shows a placeholder. Otherwise the first three characters and everything
        // from index 7 on are kept, so "13812345678" becomes "138****5678".
        if (mAddressDate.getMobile().length() == 0 || mAddressDate.getMobile().equals("")) {
            mPhone.setText("暂无手机号");
        } else {
            String mTel = mAddressDate.getMobile();
            mPhones = mTel.substring(0, 3) + "****" + mTel.substring(7, mTel.length());
            mPhone.setText("" + mPhones);
        }
        // Province, city and area are joined with no separators, then a space comes before the
        // detail.
        mDetailsAdress.setText("详细地址：" + mAddressDate.getProvince()
                + mAddressDate.getCity() + mAddressDate.getArea() + " " + mAddressDate.getDetail());
    }


    /**
     * Receives the goods total from the adapter and recomputes the payable amount. For type "1",
     * jianjie is MathUtils.jianDouble of price and youhuiPrice with scale 2, and lastPrice adds
     * youjiPrice through additionDouble. Otherwise jianjie is affirmMoney times the stored
     * discount through multiplicationDouble, and lastPrice takes youhuiPrice off jianjie plus
     * youjiPrice.
     */
    @Override
    public void affirmMoney(double affirmMoney) {
        price = ConvertDoubleUtils.convertDouble(affirmMoney + "");
        Log.e("123", "User" + type);
        if (type.equals("1")) {
            mDiscountPrice.setText("新人券与折扣优惠不可同享");
            mDiscountPrice.setTextColor(0xff999999);
            jianjie = MathUtils.jianDouble(price, youhuiPrice, 2);
            lastPrice = MathUtils.additionDouble(jianjie, youjiPrice);
            mItemCanle.setText("需支付  ￥");
            mJifenMoeny.setText(lastPrice + "");
            Log.e("youjiPrice", youjiPrice + "");
            Log.e("youhuiPrice", youhuiPrice + "");
            double jifen = lastPrice * zhekou;
            // Type "1" always shows 0 points, whatever jifen works out to.
            mFanTicket.setHtml("<font size = 12 color= 666666>返 </font><font size = 12 color = dd0000>" + 0
                    + "</font><font size = 12 color= 666666> 积分</font>");

        } else {
            // The discount string from UserInfoUtils is parsed with Double.parseDouble, which
            // throws NumberFormatException if it is not a number.
            mDiscountPrice.setText("￥" + MathUtils.multiplicationDouble(affirmMoney, Double.parseDouble(UserInfoUtils.getDiscount(this)), 2));
            mDiscountPrice.setTextColor(0xffd58f15);
            jianjie = MathUtils.multiplicationDouble(affirmMoney, Double.parseDouble(UserInfoUtils.getDiscount(this)), 2);
            lastPrice = MathUtils.jianDouble(MathUtils.additionDouble(jianjie, youjiPrice), youhuiPrice, 2);
            mItemCanle.setText("需支付  ￥");
            mJifenMoeny.setText(lastPrice + "");
            Log.e("youjiPrice", youjiPrice + "");
            Log.e("youhuiPrice", youhuiPrice + "");
            // Points are a plain product, so lastPrice 95.0 with zhekou 0.01 shows 0.95.
            double jifen = lastPrice * zhekou;
            mFanTicket.setHtml("<font size = 12 color= 666666>返 </font><font size = 12 color = dd0000>" + jifen
                    + "</font><font size = 12 color= 666666> 积分</font>");
        }
    }

    /**
     * EventBus calls this on the main thread for each posted AdressEventBean. It reloads with the
     * event's ids and then stores them in the fields. Later, the response may still replace
     * adress_id, coupon_id and type with values from the server data.
     */
    public void onEventMainThread(AdressEventBean event) {
        getData(event.getAdress_id(), event.getCoupon_id());
        this.adress_id = event.getAdress_id();
        coupon_id = event.getCoupon_id();
        type = event.getType();
        Log.e("111", "ID" + event.getAdress_id());

    }

    /**
     * Creating the popup shows it at once. It reads and writes the activity's delivery and price
     * fields directly.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {

            View view = View
                    .inflate(mContext, R.layout.popupwindow_coupon, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            // Both sizes are MATCH_PARENT, so the popup covers the screen. getWidth and getHeight
            // then return those same constants rather than pixel sizes.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            int mScreenWidth = getWidth();
            int mScreenheight = getHeight();
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, mScreenWidth, mScreenheight);
            update();

            // Tapping this view dismisses the popup without changing the selection.
            View cView = view.findViewById(R.id.item_popupwindows_view);
            cView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            TextView closePop = (TextView) view.findViewById(R.id.m_close_pop);
            TextView affirmPop = (TextView) view.findViewById(R.id.m_affirm_pop);
            ListView deliveryList = (ListView) view
                    .findViewById(R.id.item_popupwindows_list);

            // The rows come from mDeliverDate, so position in onItemClick indexes that same list.
            showDatePop(deliveryList);
            deliveryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    setOutsideTouchable(true);
                    setFocusable(true);
                    mYunfei.setText(mDeliverDate.get(position).getName());
                    // The fee depends on jianjie, the total before any fee. With exemption price
                    // 99, a jianjie of 120 gives free delivery and youjiPrice 0, while 80 charges
                    // first_price.
                    if (mDeliverDate.get(position).getExemption_price() > jianjie) {
                        mYunshuFei.setText("￥" + mDeliverDate.get(position).getFirst_price());
                        youjiPrice = mDeliverDate.get(position).getFirst_price();
                    } else {
                        mYunshuFei.setText("免运费");
                        youjiPrice = 0;
                    }
                    youjiId = mDeliverDate.get(position).getId() + "";
                    // Recomputes lastPrice with the same formulas as affirmMoney from the stored
                    // jianjie, without asking for a new goods total. For type "1" the coupon is
                    // already inside jianjie, so only the fee is added.
                    lastPrice = type.equals("1") ? MathUtils.additionDouble(jianjie, youjiPrice)
                            : MathUtils.jianDouble(MathUtils.additionDouble(jianjie, youjiPrice), youhuiPrice, 2);
                    mItemCanle.setText("需支付  ￥");
                    mJifenMoeny.setText(lastPrice + "");
                    double jifen = lastPrice * zhekou;
                    mFanTicket.setHtml("<font size = 12 color= 666666>返 </font><font size = 12 color = dd0000>" + (type.equals("1") ? "0" : jifen)
                            + "</font><font size = 12 color= 666666> 积分</font>");
                    dismiss();
                }
            });

            // Closing only dismisses; the delivery selection and prices stay as they were.
            closePop.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }

            });


        }

        /**
         * Each call replaces mDeliveryAdapter with a new adapter over mDeliverDate. Each row shows
         * the option's name and its first_price.
         */
        public void showDatePop(ListView list) {
            mDeliveryAdapter = new CommonAdapter<CartAffirmBean.DataEntity.DeliveryEntity>(OrderAffirmActivity.this, mDeliverDate, R.layout.item_popupwindows_youji) {
                @Override
                public void convert(ViewHolder helper, CartAffirmBean.DataEntity.DeliveryEntity item, int position) {
                    helper.setText(R.id.m_close_style, item.getName());
                    helper.setText(R.id.m_affirm_price, item.getFirst_price() + "");
                }
            };
            list.setAdapter(mDeliveryAdapter);
        }
    }
}
