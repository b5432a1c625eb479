/*
 * Runs the payment screen for one order: reads the sina, price and return extras, shows the price,
 * fetches the user's balance, and lets the user pick a payment option before confirming. Clicking
 * an option row sets mPayType and checks only that row's radio button. The confirm button then
 * dispatches on mPayType to the zhifubao SDK call, a weixin prepay request, or a balance payment
 * request. State is shared across asynchronous steps: getDate's response overwrites yue, which the
 * balance check later reads. Results of the external payment flows come back through payCallBack.
 */
package com.solnelor.shouqianshou.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;
import solnelor.com.payment.weixin.pay.PayUtils;
import solnelor.com.payment.zhifubao.ALPayClass;
import solnelor.com.payment.zhifubao.PayCallBack;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.solnelor.tools.Login;
import com.solnelor.shouqianshou.http.AsyHttpClicenUtil;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.login.bean.WeiXinPayBean;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.personage.bean.PersonalBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;

@AhView(R.layout.activity_payment)
public class PaymentActivity extends BaseActivity implements PayCallBack {

    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_balance_num)
    TextView mBalanceNum;
    @InjectView(R.id.zhi_Image)
    ImageView zhiImage;
    @InjectView(R.id.m_zhifubao_pay)
    RadioButton mZhifubaoPay;
    @InjectView(R.id.zhifubao)
    RelativeLayout zhifubao;
    @InjectView(R.id.wei_Image)
    ImageView weiImage;
    @InjectView(R.id.m_weixin_pay)
    RadioButton mWeixinPay;
    @InjectView(R.id.weixin)
    RelativeLayout weixin;
    @InjectView(R.id.yin_Image)
    ImageView yinImage;
    @InjectView(R.id.m_yinlian_pay)
    RadioButton mYinlianPay;
    @InjectView(R.id.yinlian)
    RelativeLayout yinlian;
    @InjectView(R.id.yu_Image)
    ImageView yuImage;
    @InjectView(R.id.m_yu_text)
    TextView mYuText;
    @InjectView(R.id.m_yu_num)
    TextView mYuNum;
    @InjectView(R.id.m_yu_text1)
    TextView mYuText1;
    @InjectView(R.id.m_yu_pay)
    RadioButton mYuPay;
    @InjectView(R.id.m_yu_rl)
    RelativeLayout mYuRl;
    @InjectView(R.id.m_affirm_pay)
    Button mAffirmPay;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;



    /**
     * Name and details are sent with every zhifubao payment request.
     */
    private final String ZHIFUBAO_NAME = "商城支付";
    private final String ZHIFUBAO_DETAILS = "商品详情";

    /**
     * Passed to ALPayClass with each zhifubao payment.
     */
    private String notifyUrl = "http://shop.example/api/alipay/notify";
    private String mPrepayId = "";
    /**
     * sina and price change only when both extras are present; otherwise both stay "".
     */
    String sina = "";
    String price = "";
    /**
     * Holds "1" until getDate's response replaces it with the real account balance, so an early
     * balance check compares against 1.
     */
    String yue = "1";
    /**
     * "1" makes the back arrow open MainActivity on its MINE tab, and "2" hides the balance and
     * yinlian rows; the default "-1" triggers neither.
     */
    String returns = "-1";

    //支付类型
    private final int ZHIFUBAO = 0;
    private final int WEIXIN = 1;
    private final int YUE = 2;
    private final int YINLIAN = 3;

    /**
     * Starting at ZHIFUBAO means confirming without tapping any option uses the zhifubao flow.
     */
    private int mPayType = ZHIFUBAO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        // Runs after initView, so for a user whose type is "3" the balance row is shown again even
        // when return "2" hid it in initView.
        if (UserInfoUtils.getIsTypes(this).equals("3")){
            mYuRl.setVisibility(View.VISIBLE);
        }else {
            mYuRl.setVisibility(View.GONE);
        }


    }

    private void initView() {
        mTitleTitle.setText("在线支付");

        // Both extras must be non-null; if only one is present, neither is copied.
        if (getIntent().getStringExtra("sina") != null && getIntent().getStringExtra("price") != null) {
            sina = getIntent().getStringExtra("sina");
            price = getIntent().getStringExtra("price");
        }
        Log.e("haha:::","sina:::"+sina);
        if (getIntent().getStringExtra("return") != null ) {
            returns = getIntent().getStringExtra("return");
        }

        // An empty price skips the display, leaving the balance label at its layout text.
        if (!price.equals("")){
            mBalanceNum.setText("￥" + ConvertDoubleUtils.doubleConvertString(price+""));
        }

        if (returns.equals("2")) {
            mYuRl.setVisibility(View.GONE);
            yinlian.setVisibility(View.GONE);
        }


        // The balance request starts last and completes asynchronously, so yue may still be "1"
        // when the screen first appears.
        getDate();
    }

    @OnClick({R.id.m_title_return, R.id.zhifubao, R.id.weixin, R.id.m_yu_rl,
            R.id.yinlian, R.id.m_affirm_pay})
    public void onClick(View view) {
        // Each option case checks its own radio button and unchecks the other three by hand, so
        // only one option shows as selected.
        switch (view.getId()) {
            case R.id.m_title_return:
                // Only return "1" routes through MainActivity; any other value simply closes this
                // screen.
                if (returns.equals("1")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("index",MainActivity.MINE);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

                break;
            case R.id.zhifubao:
                mPayType = ZHIFUBAO;
                mZhifubaoPay.setChecked(true);
                mWeixinPay.setChecked(false);
                mYuPay.setChecked(false);
                mYinlianPay.setChecked(false);
                break;
            case R.id.weixin:
                mPayType = WEIXIN;
                mZhifubaoPay.setChecked(false);
                mWeixinPay.setChecked(true);
                mYuPay.setChecked(false);
                mYinlianPay.setChecked(false);

                break;
            case R.id.yinlian:
                mPayType = YINLIAN;
                mZhifubaoPay.setChecked(false);
                mWeixinPay.setChecked(false);
                mYuPay.setChecked(false);
                mYinlianPay.setChecked(true);

                break;
            case R.id.m_yu_rl:
                mPayType = YUE;
                mZhifubaoPay.setChecked(false);
                mWeixinPay.setChecked(false);
                mYuPay.setChecked(true);
                mYinlianPay.setChecked(false);
                break;
            case R.id.m_affirm_pay:
                // A payment starts only when Login.goLogin returns true.
                if (Login.goLogin(this)) {
                    switch (mPayType) {
                        case ZHIFUBAO:

                            ALPayClass.getInstance().pay(this, PaymentActivity.this, sina, notifyUrl, ZHIFUBAO_NAME, ZHIFUBAO_DETAILS, price);

                            break;
                        case WEIXIN:

                            getWeiXinPrepayId();

                            break;
                        case YUE:

                            // Both strings are parsed as doubles; for example, with yue "50.0",
                            // price "80" shows the insufficient-balance toast, while price "30"
                            // sends the balance payment.
                            if (Double.valueOf(yue) < Double.valueOf(price)) {
                                toast("余额不足，请选择其他支付方式");
                            } else {
                                if (mPayType == YUE) {

                                    getCommite();

                                }
                            }
                            break;
                    }

                }
                break;
            default:
                break;
        }
    }

    //获取微信支付Id
    private void getWeiXinPrepayId() {

                // Posts the order's sina. On success, the prepay_id of the first data item is
                // handed to PayUtils; an empty id is only logged and starts no payment.
                AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(PaymentActivity.this, WeiXinPayBean.class, mLie, false, new IUpdateUI<WeiXinPayBean>() {
                    @Override
                    public void update(WeiXinPayBean allData, LoadingAndRetryManager retryManager) {
                        if(!allData.isSuccess()){
                            toast(allData.getMsg());
                        }else {
                            mPrepayId = allData.getData().get(0).getPrepay_id();
                            if (mPrepayId == null || mPrepayId.equals("")) {
                                Log.e("PaymentActivity:", "预支付Id为空");
                            } else {
                                PayUtils.getInstance().startWxPay(PaymentActivity.this, PaymentActivity.this, mPrepayId);
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {
                        Log.e("123","s"+s.getDetail());
                        // A network failure shows the retry view managed for mLie.
                        retryManager.showRetry();
                    }
                }).post("http://shop.example/api/weixin/index",W_RequestParams.weiXinPay(sina),false);
    }

    //余额支付
    private void getCommite() {

        // On success, the server's message is shown and the screen is replaced by GetOutActivity.
        // On failure, only the message is shown.
        AsyHttpClicenUtil<BaseBean> asy = new AsyHttpClicenUtil<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData,LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()){
                    // Only this exact server message clears the stored user id, which logs the
                    // user out locally.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(PaymentActivity.this,"");
                    }
                    toast(allData.getMsg());
                }else {
                    toast(allData.getMsg());
                    Intent intent = new Intent(PaymentActivity.this, GetOutActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            // Network failures of the balance payment produce no feedback to the user.
            @Override
            public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

            }
        });

        asy.post("https://shop.example/api/order/payment", W_RequestParams.getBalance(UserInfoUtils.getId(this), sina), false);
    }


    //获取用户余额
    private void getDate() {

        // Posts the stored user id. On success, the first data item's account value becomes yue
        // and is shown, formatted, in mYuText1.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(PaymentActivity.this, PersonalBean.class, mLie, new IUpdateUI<PersonalBean>() {
            @Override
            public void update(PersonalBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()){
                    AhTost.toast(PaymentActivity.this,allData.getMsg());
                }else {
                        // The numeric account is concatenated to a string so the YUE check can
                        // parse it back with Double.valueOf.
                        yue = allData.getData().get(0).getUser().getAccount() + "";
                        mYuText1.setText("￥"+ConvertDoubleUtils.convertDouble(yue+""));

                }
            }

            @Override
            public void sendFail(ExceptionType s, LoadingAndRetryManager retryManager) {

            }
        }).post("http://shop.example/api/user/index", W_RequestParams.personal(UserInfoUtils.getId(this)), true);
    }


    @Override
    public void payCallBack(int code) {
        switch (code) {
            case 0:
                toast("支付成功");
                // finish only schedules this activity to close, so starting GetOutActivity
                // afterwards still takes effect.
                finish();
                Intent intent = new Intent(PaymentActivity.this, GetOutActivity.class);
                intent.putExtra("jinbi",price);
                startActivity(intent);
                break;
            case 1:
                toast("支付失败");
                break;
            case 2:
                toast("取消支付");
                break;
        }
    }
}
