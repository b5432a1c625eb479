/*
 * Lets a user sign in with a phone number and an SMS code. Two LoginUtils listeners report whether
 * each input is valid into mIsPhoneRight and mIsAuthCode, and isLogin recomputes the login
 * button's enabled state after every report. The code button sends a code request only when the
 * phone flag is set; a successful reply starts a FHelperUtil.Count on that button and disables it.
 * The login button posts the phone and code. A successful reply stores the user id and token,
 * connects RongImUtils, and finishes both this screen and any open LoginRegisterActivity.
 */
package com.solnelor.shouqianshou.login.activity;

import android.os.Bundle;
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
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.login.bean.LoginBean;
import com.solnelor.shouqianshou.login.bean.YzmBean;
import com.solnelor.shouqianshou.rongim.RongImUtils;
import com.solnelor.shouqianshou.utils.FHelperUtil;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.tools.LoginUtils;

@AhView(R.layout.activity_auth_code_login)
public class AuthCodeLoginActivity extends BaseActivity {

    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_edit_phone)
    EditText mEditPhone;
    @InjectView(R.id.m_phone_cancel)
    ImageView mPhoneCancel;
    @InjectView(R.id.m_phone_hint)
    TextView mPhoneHint;
    @InjectView(R.id.m_edit_auth_code)
    EditText mEditAuthCode;
    @InjectView(R.id.m_auth_code)
    Button mAuthCode;
    @InjectView(R.id.m_auth_code_hint)
    TextView mAuthCodeHint;
    @InjectView(R.id.m_login)
    Button mLogin;
    @InjectView(R.id.m_parent_view)
    LinearLayout mParentView;

    /**
     * Both flags start false, but isLogin runs only on a listener report. Until the first report,
     * the login button keeps whatever enabled state the layout gives it.
     */
    private boolean mIsPhoneRight = false;
    private boolean mIsAuthCode = false;
    private LoginUtils mLoginUtils;
    /**
     * Replaced by a new counter on each successful code request.
     */
    private FHelperUtil.Count mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences the injected fields, so they must already be bound when
        // super.onCreate returns.
        initView();
    }

    private void initView() {
        mTitleTitle.setText("短信验证码登录");
        editListener();
    }

    private void editListener() {
        // One LoginUtils per activity. Its two callbacks are the only code in this class that
        // writes the validity flags.
        mLoginUtils = new LoginUtils(this);
        mLoginUtils.setPhoneListener(mEditPhone, mPhoneHint, mPhoneCancel, new LoginUtils.EditPhoneListener() {
            @Override
            public void isPhoneRight(boolean edit) {
                mIsPhoneRight = edit;
                isLogin();
            }
        });

        mLoginUtils.setAuthCodeListener(mEditAuthCode, mAuthCodeHint, new LoginUtils.EditAuthCodeListener() {
            @Override
            public void isAuthCodeRight(boolean edit) {
                mIsAuthCode = edit;
                isLogin();
            }
        });
    }

    /**
     * The button is enabled only when both flags are true. For example, a valid phone with an
     * invalid code keeps it disabled, and a later true code report enables it.
     */
    private void isLogin() {
        if (mIsPhoneRight && mIsAuthCode) {
            mLogin.setEnabled(true);
        } else {
            mLogin.setEnabled(false);
        }
    }

    @OnClick({R.id.m_title_return, R.id.m_phone_cancel, R.id.m_auth_code, R.id.m_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_phone_cancel:
                mEditPhone.setText("");
                break;
            case R.id.m_auth_code:
                // Only the phone flag is checked. The code flag plays no part in sending a code.
                if (!mIsPhoneRight) {
                    toast("手机号不正确");
                } else {
                    initHttpYzm();
                }
                break;
            case R.id.m_login:
                login();
                break;
        }
    }

    /**
     * Sends whatever the two fields hold. The only gate is that isLogin must have enabled the
     * login button before it can be clicked.
     */
    private void login() {
        AsyHttpClicenUtils.getNewInstance(mParentView).asyHttpClicenUtils(this, LoginBean.class, mParentView, new IUpdateUI<LoginBean>() {
            @Override
            public void update(LoginBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                // A failed reply shows its message. A successful reply with null data shows
                // nothing and leaves the screen open.
                if (allData.isSuccess()) {
                    if (allData.getData()!=null) {
                        toast("登录成功");
                        // Only the first element of the data list is used. Its user id is stored
                        // as a string, and its token is both stored and passed to
                        // RongImUtils.connectLogin.
                        UserInfoUtils.setId(AuthCodeLoginActivity.this,allData.getData().get(0).getUser_id()+"");
                        UserInfoUtils.setRongToken(AuthCodeLoginActivity.this,allData.getData().get(0).getToken());
                        RongImUtils.connectLogin(allData.getData().get(0).getToken());
                        // The static reference is set in LoginRegisterActivity.onCreate. The null
                        // check covers reaching this screen when that one was never created.
                        if (LoginRegisterActivity.mLoginRegister != null) {
                            LoginRegisterActivity.mLoginRegister.finish();
                        }
                        finish();
                    }
                } else {
                    toast(allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("http://app.example/api/login/dologin", Z_RequestParams.toLogin(mEditPhone.getText().toString(),"",mEditAuthCode.getText().toString(),"1"), true);
    }

    public void initHttpYzm() {
        AsyHttpClicenUtils.getNewInstance(mParentView).asyHttpClicenUtils(this, YzmBean.class, mParentView, new IUpdateUI<YzmBean>() {
            @Override
            public void update(YzmBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                if (allData.isSuccess()) {
                    if (allData.getData() != null) {
                        AhTost.toast(AuthCodeLoginActivity.this, allData.getMsg());
                        // The counter receives 60000, 1000 and the code button. Nothing in this
                        // class re-enables mAuthCode afterwards.
                        mCount = new FHelperUtil.Count(60000, 1000, mAuthCode);
                        mCount.start();
                        mAuthCode.setEnabled(false);
                    }
                } else {
                    // On failure, only the server message is shown, and the button stays enabled
                    // for another attempt.
                    AhTost.toast(AuthCodeLoginActivity.this, allData.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).get("http://app.example/api/sms/send", Z_RequestParams.sendCode(mEditPhone.getText().toString(), "2"), true);
    }

}
