/*
 * Takes a new password twice and sends it, with the mobile number and verification code passed in
 * by the starting screen, either as a registration or as a password reset. initView copies the
 * intent extras into mMobile, mAuthCode and mType; onClick validates the two entries and picks the
 * request by mType. Each request's callback shows the server message and, on success, closes this
 * screen and an earlier one through that screen's static reference. The register path also stores
 * the returned token, icon and user id, connects the chat client and posts an EventBus event for
 * the home page.
 */
package com.solnelor.shouqianshou.login.activity;

import android.content.Intent;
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
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.fragment.HomePagerFragment;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.login.bean.ForgetPasswordBean;
import com.solnelor.shouqianshou.login.bean.RegisterBean;
import com.solnelor.shouqianshou.rongim.RongImUtils;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import de.greenrobot.event.EventBus;

@AhView(value = R.layout.activity_set_password)
public class SetPasswordActivity extends BaseActivity {


    @InjectView(R.id.m_title_title)
    TextView mTitleTitle;
    @InjectView(R.id.m_password)
    EditText mPassword;
    @InjectView(R.id.m_password_cancel)
    ImageView mPasswordCancel;
    @InjectView(R.id.m_password_hint)
    TextView mPasswordHint;
    @InjectView(R.id.m_password2)
    EditText mPassword2;
    @InjectView(R.id.m_password2_hint)
    TextView mPassword2Hint;
    @InjectView(R.id.m_register)
    Button mRegister;
    @InjectView(R.id.m_parent)
    LinearLayout mParent;
    @InjectView(R.id.m_yaoqingma)
    EditText mYaoqingma;
    /**
     * password1 is read by both request methods, so onClick must set it before either of them
     * runs.
     */
    private String password1 = "", password2 = "";//两次的密码
    private String mMobile = "";
    private String mAuthCode = "";
    /**
     * Only the values "RegisterFragment" and "ForgetPasswordActivity" change behaviour. Any other
     * value leaves the invitation field as the layout sets it, and a valid submit then sends
     * nothing.
     */
    private String mType = "";//判断类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitleTitle.setText("设置密码");
        // All three extras must be non-null. Otherwise a toast is shown and finish is requested,
        // but execution goes on, so the checks below run against the empty default mType and match
        // neither branch.
        if (getIntent().getStringExtra("mobile") != null && getIntent().getStringExtra("authCode") != null
                && getIntent().getStringExtra("type") != null) {
            mType = getIntent().getStringExtra("type");
            mMobile = getIntent().getStringExtra("mobile");
            mAuthCode = getIntent().getStringExtra("authCode");
        } else {
            toast("手机号和验证码不能为空");
            finish();
        }
        // The invitation code field is shown only for registration, which sends its text as the
        // last request parameter; the reset path sends an empty string instead.
        if (mType.equals("RegisterFragment")) {
            mYaoqingma.setVisibility(View.VISIBLE);
        } else if (mType.equals("ForgetPasswordActivity")) {
            mYaoqingma.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.m_title_return, R.id.m_register, R.id.m_password_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_register:
                // Both entries are trimmed, so surrounding spaces count in neither the comparison
                // nor the length. The checks run in order: mismatch, then empty, then length. For
                // example, "abc" and "abcd" report a mismatch, while "abc" twice fails only the
                // length check, since 3 < 6.
                password1 = mPassword.getText().toString().trim();
                password2 = mPassword2.getText().toString().trim();
                if (!password1.equals(password2)) {
                    toast("两次密码不一致");
                } else if (password1.equals("")) {
                    toast("密码不能为空");
                } else if (password1.length() < 6) {
                    toast("密码不能小于6位");
                } else {
                    // A valid password with an unmatched mType does nothing.
                    if (mType.equals("RegisterFragment")) {
                        register();
                    } else if (mType.equals("ForgetPasswordActivity")) {
                        forgetPassword();
                    }
                }
                break;
            case R.id.m_password_cancel:
                // Only the first entry is cleared; the confirmation field keeps its text.
                mPassword.setText("");
                break;
        }
    }

    private void forgetPassword() {
        // Posts the mobile number, password1 and code with an empty invitation code. sendFail is
        // empty, so a failed request leaves the screen unchanged.
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(this, ForgetPasswordBean.class, mParent, new IUpdateUI<ForgetPasswordBean>() {
            @Override
            public void update(ForgetPasswordBean allData, LoadingAndRetryManager retryManager) {
                // Both branches show the server message. Only a success whose message equals that
                // exact text closes the screens; a success with any other text keeps the user
                // here.
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    toast(allData.getMsg());
                    if (allData.getMsg().equals("密码设置成功")) {
                        if (ForgetPasswordActivity.ForgetPassword != null) {
                            ForgetPasswordActivity.ForgetPassword.finish();
                        }
                        SetPasswordActivity.this.finish();
                    }
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("https://shop.example/api/regist/dolostpwd", (Z_RequestParams.goRegister(mMobile, password1, mAuthCode, "")), true);
    }

    /*
 *
 *
 * 接口使用时调用的方法
 * */
    private void register() {
        // Same request flow as the reset, but to the registration endpoint, and the trimmed
        // invitation code is sent as the fourth parameter.
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(this, RegisterBean.class, mParent, new IUpdateUI<RegisterBean>() {
            @Override
            public void update(final RegisterBean allData, LoadingAndRetryManager retryManager) {
                // A successful response whose data is null shows nothing and keeps the screen
                // open.
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else if (allData.getData() != null) {
                    toast("设置成功，以帮助您自动登录");
                    // Closes the login screen through its static reference, which is null when the
                    // process was made again on this screen. Every stored value is read from the
                    // first entry of the data list.
                    if (LoginRegisterActivity.mLoginRegister != null) {
                        LoginRegisterActivity.mLoginRegister.finish();
                    }
                    // The token is both stored and used at once to connect the chat client, so
                    // both read the same value.
                    UserInfoUtils.setRongToken(SetPasswordActivity.this, allData.getData().get(0).getToken());
                    UserInfoUtils.setUserIcon(SetPasswordActivity.this, allData.getData().get(0).getImg());
                    RongImUtils.connectLogin(allData.getData().get(0).getToken());
                    UserInfoUtils.setId(SetPasswordActivity.this, allData.getData().get(0).getUser_id() + "");
                    // The packet counter is zeroed and MainActivity started only when mIsMain is
                    // already true; otherwise the app just returns to whatever screen lies below.
                    if (HomePagerFragment.mIsMain) {
                        HomePagerFragment.mNewPeoplePacket = 0;
                        HomePagerFragment.mIsMain = true;
                        startActivity(new Intent(SetPasswordActivity.this, MainActivity.class));
                    }
                    // Posted after the token, icon and id are stored, so those values are already
                    // saved when the event is sent.
                    EventBus.getDefault().post("HomePagerFragment");
                    SetPasswordActivity.this.finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
            }
        }).post("https://shop.example/api/regist/doregist", (Z_RequestParams.goRegister(mMobile, password1, mAuthCode, mYaoqingma.getText().toString().trim())), true);

    }
}
