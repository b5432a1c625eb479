/*
 * Collects a phone number and an auth code, then hands both to SetPasswordActivity. onCreateView
 * binds the views, then onActivityCreated attaches LoginUtils validators whose callbacks set two
 * flags and re-evaluate the register button. The auth-code button sends the phone through
 * AsyHttpClicenUtils, and a successful reply with data starts a Count on that button and disables
 * it. A phone string dispatched by LoginFragment is copied into this screen's field through a
 * static listener. onDestroyView nulls the views, which the reply callback checks.
 */
package com.solnelor.shouqianshou.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.login.activity.SetPasswordActivity;
import com.solnelor.shouqianshou.login.bean.YzmBean;
import com.solnelor.shouqianshou.personage.utils.LoginListener;
import com.solnelor.shouqianshou.utils.FHelperUtil;
import com.solnelor.shouqianshou.utils.tools.LoginUtils;

public class RegisterFragment extends Fragment {


    @InjectView(R.id.m_edit_phone)
    EditText mEditPhone;
    @InjectView(R.id.m_phone_cancel)
    ImageView mPhoneCancel;
    @InjectView(R.id.m_phone_hint)
    TextView mPhoneHint;
    @InjectView(R.id.m_auth_code)
    Button mAuthCode;
    @InjectView(R.id.m_register)
    Button mRegister;
    @InjectView(R.id.m_auth_code_hint)
    TextView mAuthCodeHint;
    @InjectView(R.id.m_edit_auth_code)
    EditText mEditAuthCode;
    @InjectView(R.id.m_parent)
    LinearLayout mParent;
    private LoginUtils mLoginUtils;
    private FHelperUtil.Count mCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_register, container, false);
        // Binding has to happen here, before onActivityCreated, because editListener dereferences
        // the bound fields.
        ButterKnife.inject(this, inflate);

        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        BaseActivity.requestNullData(getActivity(), mParent);

    }


    private void initView() {
        editListener();
    }

    /**
     * Both flags start false and change only through the LoginUtils callbacks. Until the first
     * callback calls isLogin, the register button keeps whatever enabled state the layout gives
     * it.
     */
    private boolean mIsPhoneRight = false;
    private boolean mIsAuthCode = false;

    private void editListener() {
        // The listener is set statically on LoginFragment, so each phone string that fragment
        // dispatches replaces the text in this fragment's field.
        LoginFragment.setOnPhoneInputListener(new LoginListener() {
            @Override
            public void dispatch(String str) {
                mEditPhone.setText(str);
            }
        });
        mLoginUtils = new LoginUtils(getActivity());
        mLoginUtils.setPhoneListener(mEditPhone, mPhoneHint, mPhoneCancel, new LoginUtils.EditPhoneListener() {

            @Override
            public void isPhoneRight(boolean isRight) {
                mIsPhoneRight = isRight;
                isLogin();
            }
        });
        mLoginUtils.setAuthCodeListener(mEditAuthCode, mAuthCodeHint, new LoginUtils.EditAuthCodeListener() {
            @Override
            public void isAuthCodeRight(boolean isRight) {
                mIsAuthCode = isRight;
                isLogin();
            }
        });
    }

    /**
     * Enables register only when both flags are true. For example, a valid phone with a rejected
     * code leaves it disabled.
     */
    private void isLogin() {
        if (mIsPhoneRight && mIsAuthCode) {
            mRegister.setEnabled(true);
        } else {
            mRegister.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null, which is why update checks mAuthCode before using it.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.m_phone_cancel, R.id.m_auth_code, R.id.m_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_phone_cancel:
                mEditPhone.setText("");
                break;
            case R.id.m_auth_code:
                // This button sends no request while the phone flag is false, that is, while
                // LoginUtils last rejected the number.
                if (!mIsPhoneRight) {
                    BaseActivity.toast("手机号不正确");
                } else {
                    initHttpYzm();
                }
                break;
            case R.id.m_register://跳转到设置密码界面
                // Passes the typed phone and code as extras, with type telling the next screen the
                // request comes from RegisterFragment.
                Intent intent = new Intent(getActivity(), SetPasswordActivity.class);
                intent.putExtra("type", "RegisterFragment");
                intent.putExtra("mobile", mEditPhone.getText().toString());
                intent.putExtra("authCode", mEditAuthCode.getText().toString());
                intent.putExtra("yaoqingma", mEditAuthCode.getText().toString());
                startActivity(intent);
                break;
            default:


        }
    }


    public  void initHttpYzm () {
        // The phone text is read when the request is built, not when the reply arrives. The params
        // come from Z_RequestParams.sendCode with that text and "1".
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(getActivity(), YzmBean.class, mParent, new IUpdateUI<YzmBean>() {

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }

            @Override
            public void update(YzmBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // An answer that comes after onDestroyView reset the views has no button to count
                // down on.
                if (mAuthCode == null) {
                    return;
                }
                // A failed reply shows the server's message and leaves the button enabled, so the
                // user can press it again.
                if (!bean.isSuccess()) {
                    AhTost.toast(getActivity(), bean.getMsg());
                    return;
                }

                if (bean.getData() == null) {

                } else {

                    AhTost.toast(getActivity(), bean.getMsg());

                    // Count is built from 60000L, 1000L and the button itself and kept in mCount.
                    // The button is disabled right after start, so repeat presses send nothing.
                    mCount = new FHelperUtil.Count(60000L, 1000L, mAuthCode);
                    mCount.start();
                    mAuthCode.setEnabled(false);

                }

            }
        }).get("http://shop.example/api/sms/send", Z_RequestParams.sendCode(mEditPhone.getText().toString(), "1"), true);
    }


}
