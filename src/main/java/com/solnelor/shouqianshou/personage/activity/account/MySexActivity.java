/*
 * Lets the user pick one of two radio buttons for their sex and posts the choice to the server.
 * The current value arrives as the "sex" intent extra and seeds mSex, which the two check
 * listeners then overwrite. onClick either closes the screen or sends mSex, and a successful reply
 * sets result code 22 for the caller before finishing.
 */
package com.solnelor.shouqianshou.personage.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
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

@AhView(R.layout.activity_my_sex)
public class MySexActivity extends BaseActivity {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_update_sex_rb1)
    RadioButton mUpdateSexRb1;
    @InjectView(R.id.m_update_sex_rb2)
    RadioButton mUpdateSexRb2;
    @InjectView(R.id.m_update_sex_btn)
    Button mUpdateSexBtn;
    /**
     * Value sent on submit: "1" for the first button and "2" for the second. The empty initial
     * value is replaced in initView by the intent extra.
     */
    String mSex="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses mTitle straight away, so it relies on super.onCreate having already set
        // the layout and bound the fields.
        initView();
    }

    private void initView() {
        mTitle.setText("修改性别");
        // Any value other than "1" or "2" leaves both buttons as the layout set them, while mSex
        // keeps that value, so pressing submit without picking sends it back unchanged.
        mSex=getIntent().getStringExtra("sex");
        if (mSex.equals("1")){
            mUpdateSexRb1.setChecked(true);
            mUpdateSexRb2.setChecked(false);
        }else {
            if (mSex.equals("2")){
                mUpdateSexRb1.setChecked(false);
                mUpdateSexRb2.setChecked(true);
            }
        }
        // The listeners are attached after the initial check state is set, so seeding does not
        // trigger them. Each one unchecks the other button so only one stays checked. The
        // resulting callback on the other button arrives with isChecked false and does nothing, so
        // the two listeners do not keep calling each other.
        mUpdateSexRb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSex = "1";
                    mUpdateSexRb2.setChecked(false);
                }
            }
        });

        mUpdateSexRb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSex = "2";
                    mUpdateSexRb1.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_update_sex_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_update_sex_btn:
                updateSexHttp();
                break;
        }
    }

    /**
     * Posts the user's id, the field name "sex" and mSex, with the submit button given to the HTTP
     * helper as its view. On success it shows a toast, returns result code 22 with an empty intent
     * and finishes; otherwise it shows the server's message and stays open.
     */
    private void updateSexHttp() {

        AsyHttpClicenUtils.getNewInstance(mUpdateSexBtn).
                asyHttpClicenUtils(this, BaseBean.class, mUpdateSexBtn, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                        if (allData.isSuccess()){
                            toast("修改成功");
                            Intent intent=new Intent();
                            setResult(22,intent);
                            finish();
                        }else {
                            toast(allData.getMsg());
                        }
                    }
                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                    }
                }).
                post("http://shop.example/api/user/useredit", W_RequestParams.alterXinxi(UserInfoUtils.getId(this),"sex",mSex),false);
    }


}
