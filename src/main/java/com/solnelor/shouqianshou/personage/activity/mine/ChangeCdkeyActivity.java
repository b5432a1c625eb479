/*
 * Redeems a code typed by the user for a coupon. Tapping the button trims the text into coekey and
 * posts it straight away with the user's id. A success reply shows a toast and closes the screen,
 * a refusal shows the server's message, and a transport failure switches to the retry view through
 * the manager.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

/**
 * 优惠券兑换
 */
@AhView(R.layout.activity_change_cdkey)
public class ChangeCdkeyActivity extends BaseActivity {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_input_edt)
    EditText mInputEdt;
    @InjectView(R.id.m_change_btn)
    Button mChangeBtn;
    /**
     * Holds the trimmed code. onClick sets it just before calling getData, which reads it.
     */
    String coekey="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("优惠券");
    }

    /**
     * mRight, the title bar's right-hand text, is the view handed to the HTTP helper for this
     * request.
     */
    private void getData() {
        AsyHttpClicenUtils.getNewInstance(mRight).
                asyHttpClicenUtils(this, BaseBean.class, mRight, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                        if (allData.isSuccess()){
                            toast("领取成功");
                            finish();
                        }else {
                            toast(allData.getMsg());
                        }
                    }
                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                        // Unlike the other screens here, a failed request switches to the retry
                        // state supplied by the helper instead of staying silent.
                        retryManager.showRetry();
                    }
                }).
                post("http://shop.example/api/order/convert", W_RequestParams.getCoupon(UserInfoUtils.getId(this), coekey),true);
    }

    @OnClick({R.id.m_title_return, R.id.m_change_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_change_btn:
                // Trimming drops surrounding spaces, so " AB12 " is sent as "AB12".
                coekey =mInputEdt.getText().toString().trim();
                getData();
                break;
        }
    }


}
