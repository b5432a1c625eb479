/*
 * Redeems an invitation code typed by the user. Tapping the button rejects an empty field with a
 * prompt; otherwise getData posts the user id and the code. A failed reply shows its message, and
 * a successful one branches on the code itself: a code starting with "vip" finishes the screen
 * with a membership toast, and any other code opens a dialog whose confirm button closes this
 * screen and opens the VIP benefits page. Network failures show the retry view.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnelor.shouqianshou.personage.bean.CouponBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.tools.ChangeVipDialog;

@AhView(R.layout.activity_my_change_vip)
public class MyChangeVipActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_edt)
    EditText mEdt;
    @InjectView(R.id.m_change_coupon)
    LinearLayout mChangeCoupon;
    @InjectView(R.id.m_btn)
    Button mBtn;
    /**
     * Kept in a field so the dialog's own button handler can cancel it through mDialog.
     */
    private ChangeVipDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("验证码邀请");
        Log.e("123", "vip33333".substring(0, 2));
    }

    /**
     * code is final so the callback can read it, and the branch is chosen by the text the user
     * typed, not by anything in the reply. Example: "vip123" finishes with a toast and "ABC" opens
     * the dialog; "VIP123" also opens the dialog, because startsWith is case-sensitive.
     */
    private void getData(final String code) {
        AsyHttpClicenUtils.getNewInstance(mRight).asyHttpClicenUtils(this, CouponBean.class, mRight, new IUpdateUI<CouponBean>() {
            @Override
            public void update(CouponBean allData, LoadingAndRetryManager retryManager) {
                if (allData.isSuccess() == false)
                    toast(allData.getMsg());
                else {
                        if(code.startsWith("vip")){
                           toast("您已成为分享会员");
                            finish();
                        }else{
                            initHongBao();
                        }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                retryManager.showRetry();
            }
        }).post("http://api.shop.example/api/user/yaoqing", W_RequestParams.yaoqingma(UserInfoUtils.getId(this), code), false);
    }

    @OnClick({R.id.m_title_return, R.id.m_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_btn:
                // Only an exactly empty string is rejected; spaces count as a code and are sent as
                // typed.
                String code = mEdt.getText().toString();
                if (code.equals("")||code==null){
                    toast("请输入邀请码");
                }else{
                    getData(code);
                }

                break;
        }
    }

    private void initHongBao() {
        mDialog = new ChangeVipDialog(this) {
            @Override
            public void btnOnClick() {
                // The dialog is cancelled and this activity finished before the benefits page
                // starts; finish only schedules closing, so startActivity from this context still
                // launches the new screen.
                mDialog.cancel();
                finish();
                Intent intent = new Intent(MyChangeVipActivity.this, MineVipWebActivity.class);
                startActivity(intent);
            }

            // Dismissing the dialog also leaves the screen, because this path is only reached
            // after the server reported success.
            @Override
            public void btnOnCancle() {
                finish();
            }
        };
        mDialog.show();
    }
}
