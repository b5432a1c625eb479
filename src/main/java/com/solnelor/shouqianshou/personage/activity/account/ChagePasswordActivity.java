/*
 * Lets the signed-in user set a new password after confirming an SMS code sent to the phone number
 * stored for the account. initView sets the title, masks the phone in a label and wires a checkbox
 * that shows or hides the first password box. onClick handles back, the code request and submit.
 * Submit re-reads the phone and the three inputs, compares the two passwords and, only when they
 * match, posts user id, phone, code and password; a success reply closes the screen, and any other
 * reply shows the server message.
 */
package com.solnelor.shouqianshou.personage.activity.account;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.utils.FHelperUtil;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

@AhView(R.layout.activity_chage_password)
public class ChagePasswordActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_change_pass_phone)
    TextView mChangePassPhone;
    @InjectView(R.id.m_mine_edt_code1)
    EditText mMineEdtCode1;
    @InjectView(R.id.m_get_code)
    Button mGetCode;
    @InjectView(R.id.m_login_pass)
    EditText mLoginPass;
    @InjectView(R.id.m_mima_gone)
    CheckBox mMimaGone;
    @InjectView(R.id.m_login_repass)
    EditText mLoginRepass;
    @InjectView(R.id.m_mima_regone)
    CheckBox mMimaRegone;
    @InjectView(R.id.m_mine_btn_next)
    Button mMineBtnNext;
    @InjectView(R.id.m_lie)
    ScrollView mLie;
    /**
     * Cached copies of the phone and the inputs. Each click refreshes them before use, and
     * initHttpalterpass reads them when it builds the request.
     */
    String phone;
    String mCode;
    String mPass;
    String mRepass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView dereferences the bound view fields, so they must already be bound when it runs,
        // which places it after super.onCreate.
        initView();
    }

    private void initView() {
        mTitle.setText("修改密码");

        mMimaGone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    //显示
                    mLoginPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_yes);

                }else {
                    //隐藏
                    mLoginPass.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mMimaGone.setBackgroundResource(R.mipmap.mima_no);
                }
                // After the input type changes, the text is trimmed, written back, and the cursor
                // is moved to its end, so the caret stays after the last character; "abc " becomes
                // "abc" with the cursor at 3. Only mLoginPass is affected, not the repeat box.
                mPass = mLoginPass.getText().toString().trim();
                mLoginPass.setText(mPass);
                mLoginPass.setSelection(mPass.length());
            }
        });

        phone = UserInfoUtils.getPhone(this);
        // Keeps the first 3 and last characters from index 7 on, so "13812345678" shows as
        // "138****5678". A user without a phone (a WeChat or QQ sign-in) has none to mask.
        if (phone.length() >= 7) {
            // A value of exactly seven characters leaves nothing after index 7, so "1381234" shows
            // as "138****". Shorter values skip this line and keep the layout's text.
            mChangePassPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        }
    }

    @OnClick({R.id.m_title_return, R.id.m_get_code, R.id.m_mine_btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_get_code:

                // The phone comes from stored user info rather than from an input, and it is
                // validated before FHelperUtil.initHttpYzm receives the code button and the scroll
                // view.
                phone = UserInfoUtils.getPhone(this);
                if (FHelperUtil.isMobileRight(this, phone)) {
                    FHelperUtil.initHttpYzm(this,phone,mGetCode,mLie);
                }else {
                    toast("请输入正确的手机号");
                }
                break;
            case R.id.m_mine_btn_next:

                phone = UserInfoUtils.getPhone(this);
                mCode = mMineEdtCode1.getText().toString().trim();
                mPass = mLoginPass.getText().toString().trim();
                mRepass = mLoginRepass.getText().toString().trim();
                // Only equality of the trimmed passwords is checked here. Two empty boxes count as
                // matching, and the code is sent exactly as typed.
                if (mPass.equals(mRepass)) {
                    initHttpalterpass();
                } else {
                    toast("两次密码不一致");
                }
                break;
        }
    }

    /**
     * 修改密码
     */
    private void initHttpalterpass() {
        // The client is created against mLie, which is also passed as the view for the call. The
        // reply is parsed into BaseBean before update runs with it.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, BaseBean.class, mLie, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData, LoadingAndRetryManager loadingAndRetryManager) {

                if (!allData.isSuccess()){
                    toast(allData.getMsg());
                }else {
                    AhTost.toast(ChagePasswordActivity.this,"修改成功");
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://shop.example/api/user/doeditpwd",
                W_RequestParams.alterPass(UserInfoUtils.getId(this),phone,mCode,mPass),false);

    }
}
