/*
 * Lets the user edit a nickname passed in by the caller and submits it to the server. initView
 * fills the edit box from the "nickname" intent extra. onClick reads the trimmed text back into
 * mNickname, and initHttpalterNickname posts it with the user id. The screen closes only when the
 * reply reports success.
 */
package com.solnelor.shouqianshou.personage.activity.account;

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
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

@AhView(R.layout.activity_my_nickname)
public class MyNicknameActivity extends BaseActivity {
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
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    /**
     * Holds the extra's value at first and is overwritten with the edited text on submit, so the
     * request always sends what was in the box at that click.
     */
    String mNickname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }


    private void initView() {
        mTitle.setText("修改昵称");
        // The caller must supply the "nickname" extra, because its length places the cursor on the
        // next line; for example, "Tom" gives selection 3, just after the last character.
        mNickname = getIntent().getStringExtra("nickname");
        mUpdateNickname.setText(mNickname);
        mUpdateNickname.setSelection(mNickname.length());
    }

    @OnClick({R.id.m_title_return, R.id.m_update_nickname_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_update_nickname_submit:
                // The text is trimmed before sending, so "  Tom " is sent as "Tom"; an empty or
                // unchanged name is still submitted and left for the server to judge.
                mNickname = mUpdateNickname.getText().toString().trim();
                initHttpalterNickname();
                break;
        }
    }

    private void initHttpalterNickname() {
        AsyHttpClicenUtils.getNewInstance(mLie)
                .asyHttpClicenUtils(this, BaseBean.class, mLie, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                        // Unlike the phone screen, this one decides the outcome with isSuccess. On
                        // failure it shows the server's own message and keeps the screen open for
                        // another try.
                        if (!allData.isSuccess()) {
                            toast(allData.getMsg());
                        } else {
                            AhTost.toast(MyNicknameActivity.this, "修改成功");
                            finish();
                        }
                    }

                    // This callback is empty, so a failed request neither shows a message nor
                    // closes the screen.
                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

                    }
                }).post("http://mall.example/api/user/useredit", W_RequestParams.alterXinxi(UserInfoUtils.getId(this), "nickname", mNickname), false);
    }
}
