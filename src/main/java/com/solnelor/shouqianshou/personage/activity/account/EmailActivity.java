/*
 * Lets the user change the email on the account. initView shows the current address passed in the
 * launching intent and places the cursor after it. Submit trims the edited text and checks it with
 * FHelperUtil.isEmail; if it passes, the code posts the user id with the field name "email" and
 * the new value. A success reply shows a toast and closes the screen; otherwise the server's
 * message is shown and the user can edit again.
 */
package com.solnelor.shouqianshou.personage.activity.account;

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
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.utils.FHelperUtil;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

/**
 * 邮箱
 */
@AhView(R.layout.activity_email)
public class EmailActivity extends BaseActivity {

    /**
     * Screen for editing the user's email. The view field names follow the layout's nickname ids,
     * but here they hold the email address.
     */
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_update_nickname)
    EditText mUpdateNickname;
    @InjectView(R.id.m_update_nickname_submit)
    Button mUpdateNicknameSubmit;
    /**
     * Holds the address being edited. It starts as the intent extra and is replaced by the trimmed
     * input on each submit, and that value is what the request sends.
     */
    String mEmail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        mTitle.setText("修改邮箱");
        // The launching screen must supply an "email" extra, because its length positions the
        // cursor on the next line.
        mEmail = getIntent().getStringExtra("email");
        mUpdateNickname.setText(mEmail);
        mUpdateNickname.setSelection(mEmail.length());
    }

    @OnClick({R.id.m_title_return, R.id.m_update_nickname_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_update_nickname_submit:
                mEmail = mUpdateNickname.getText().toString().trim();

                // An address that fails isEmail only raises a toast and sends nothing.
                if (FHelperUtil.isEmail(mEmail)) {
                    initHttpalterEmail();
                }else {
                    toast("邮箱不正确");
                }
                break;
        }
    }


    /**
     * 修改邮箱
     */
    private void initHttpalterEmail() {

        // The submit button is passed as the client's view. alterXinxi builds a generic profile
        // edit in which "email" names the field to change.
        AsyHttpClicenUtils.getNewInstance(mUpdateNicknameSubmit).asyHttpClicenUtils(this, BaseBean.class, mUpdateNicknameSubmit, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData, LoadingAndRetryManager loadingAndRetryManager) {

                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    AhTost.toast(EmailActivity.this, "修改成功");
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://shop.example/api/user/useredit",
                W_RequestParams.alterXinxi(UserInfoUtils.getId(this), "email", mEmail),

                false);
    }
}
