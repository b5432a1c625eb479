/*
 * Runs a three-step phone rebinding flow on one screen by swapping the panels mLinNum1, mLinNum2
 * and mLinNum3 instead of opening new screens. Step one sends a code to the user's stored phone
 * and posts it back for verification. Step two takes a new number, sends it a code and posts the
 * number and code to bind it. Step three only offers a button that opens MainActivity. All clicks
 * arrive at onClick, which fills the shared phone and code fields before the request methods read
 * them, and each successful reply recolors the step indicators and shows the next panel.
 */
package com.solnelor.shouqianshou.personage.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.ChangePhoneFirstBean;
import com.solnelor.shouqianshou.utils.FHelperUtil;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

@AhView(R.layout.activity_my_change_phone)
public class MyChangePhoneActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_mine_one)
    ImageView mMineOne;
    @InjectView(R.id.m_mine_one1)
    TextView mMineOne1;
    @InjectView(R.id.m_mine_one2)
    TextView mMineOne2;
    @InjectView(R.id.m_mine_two)
    ImageView mMineTwo;
    @InjectView(R.id.m_mine_two1)
    TextView mMineTwo1;
    @InjectView(R.id.m_mine_two2)
    TextView mMineTwo2;
    @InjectView(R.id.m_mine_three)
    ImageView mMineThree;
    @InjectView(R.id.m_mine_three1)
    TextView mMineThree1;
    @InjectView(R.id.m_mine_two4)
    TextView mMineTwo4;
    @InjectView(R.id.m_mine_edt_code1)
    EditText mMineEdtCode1;
    @InjectView(R.id.m_get_code)
    Button mGetCode;
    @InjectView(R.id.m_tishi)
    TextView mTishi;
    @InjectView(R.id.m_mine_btn_next)
    Button mMineBtnNext;
    @InjectView(R.id.m_lin_num1)
    LinearLayout mLinNum1;
    @InjectView(R.id.m_mine_edt_phone)
    EditText mMineEdtPhone;
    @InjectView(R.id.m_mine_edt_code2)
    EditText mMineEdtCode2;
    @InjectView(R.id.m_get_code2)
    Button mGetCode2;
    @InjectView(R.id.m_tishi2)
    TextView mTishi2;
    @InjectView(R.id.m_mine_btn_next2)
    Button mMineBtnNext2;
    @InjectView(R.id.m_lin_num2)
    LinearLayout mLinNum2;
    @InjectView(R.id.m_three_icon)
    ImageView mThreeIcon;
    @InjectView(R.id.m_mine_btn_next3)
    Button mMineBtnNext3;
    @InjectView(R.id.m_lin_num3)
    RelativeLayout mLinNum3;
    @InjectView(R.id.m_bottom_text)
    HtmlTextView mBottomText;
    @InjectView(R.id.m_lie)
    ScrollView mLie;

    /**
     * Both fields are shared between onClick and the request methods. They start empty, and
     * onClick assigns each value a request reads right before that request, so a value left over
     * from an earlier step is never sent.
     */
    String phone = "";
    String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView writes to bound fields, so it assumes the views are injected by the time
        // super.onCreate returns.
        initView();

    }

    private void initView() {
        mTitle.setText("手机换绑");
        // The footer is set as HTML so that the customer-service text renders as a bold tel: link
        // after the note about password recovery.
        mBottomText.setHtml("<font size = 12 color= 666666>设置手机验证后，可用于快速找回密码及支付密码。验证身份遇到问题？您可以<font>  " +
                "<B><a href=\"tel:400-000-0000\" >联系客服</a></B> ");
    }

    @OnClick({R.id.m_title_return, R.id.m_get_code, R.id.m_mine_btn_next, R.id.m_get_code2,
            R.id.m_mine_btn_next2, R.id.m_mine_btn_next3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:

                finish();
                break;
            //第一个页面获取验证码
            case R.id.m_get_code:

                // The first code goes to the phone stored for the user, not to any typed number.
                // If isMobileRight rejects the stored number, the screen only shows the toast
                // asking for a correct phone number.
                phone = UserInfoUtils.getPhone(this);
                if (FHelperUtil.isMobileRight(this, phone)) {
                    FHelperUtil.initHttpYzm(this, phone, mGetCode, mLie);
                } else {
                    toast("请输入正确的手机号");
                }

                break;
            //第一个页面下一步
            case R.id.m_mine_btn_next:
                // The code is trimmed, so " 123456 " becomes "123456", and it is sent without any
                // local length or empty check; the server's reply decides whether step one passes.
                code = mMineEdtCode1.getText().toString().trim();
                Log.e("123", "手机号" + UserInfoUtils.getPhone(this));
                initHttpChangePhone();
                break;
            //第二个页面 获取验证码
            case R.id.m_get_code2:
                // In step two, phone is the newly typed number. The same format check guards
                // initHttpYzmNewPhone, which receives mGetCode2 and mLie.
                phone = mMineEdtPhone.getText().toString().trim();
                if (FHelperUtil.isMobileRight(this, phone)) {
                    //获取验证码
                    FHelperUtil.initHttpYzmNewPhone(this, phone, mGetCode2, mLie);
                } else {
                    toast("请输入正确的手机号");
                }
                break;
            //第二个页面下一步
            case R.id.m_mine_btn_next2:

                // Both values are read again at click time, so if the user edits the number after
                // requesting a code, the edited number is sent with that code.
                phone = mMineEdtPhone.getText().toString().trim();
                code = mMineEdtCode2.getText().toString().trim();
                initHttpBindNewPhone();
                break;
            case R.id.m_mine_btn_next3:
                Intent intent = new Intent(MyChangePhoneActivity.this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Verifies step one by posting the user id, the stored phone and code. Success depends only on
     * the reply message equalling "验证成功" (verification succeeded), not on a status flag. On
     * success, step one's icon and texts take the finished color 0xff666666, step two's take the
     * active color 0xffec6a17, and panel one is hidden in favor of panel two. Any other message
     * shows "修改失败" (change failed) and leaves the panels as they are.
     */
    private void initHttpChangePhone() {
        AsyHttpClicenUtils.getNewInstance(mLie)
                .asyHttpClicenUtils(this, ChangePhoneFirstBean.class, mLie, new IUpdateUI<ChangePhoneFirstBean>() {
                    @Override
                    public void update(ChangePhoneFirstBean allData, LoadingAndRetryManager retryManager) {
                        if (allData.getMsg().equals("验证成功")) {
                            AhTost.toast(MyChangePhoneActivity.this, allData.getMsg());
                            mMineOne.setImageResource(R.mipmap.sjhb_icon1);
                            mMineOne1.setTextColor(0xff666666);
                            mMineOne2.setTextColor(0xff666666);
                            mMineTwo.setImageResource(R.mipmap.sjhb_icon2_click);
                            mMineTwo1.setTextColor(0xffec6a17);
                            mMineTwo2.setTextColor(0xffec6a17);
                            mLinNum1.setVisibility(View.GONE);
                            mLinNum2.setVisibility(View.VISIBLE);
                        } else {
                            toast("修改失败");
                        }
                    }

                    // This callback is empty, so a failed request changes no view and the user
                    // stays on the current panel.
                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

                    }
                }).post("https://mall.example/api/user/dochangemobile", W_RequestParams.changePhoneFrist(UserInfoUtils.getId(this), UserInfoUtils.getPhone(this), code), false);

    }

    /**
     * Binds the new number by posting the user id with the phone and code taken from panel two. On
     * the same "验证成功" message it marks step two finished and makes mMineThree, mMineThree1 and
     * mMineTwo4 the active step, then replaces panel two with panel three. Any other message shows
     * "更换失败" (replacement failed).
     */
    private void initHttpBindNewPhone() {
        AsyHttpClicenUtils.getNewInstance(mLie)
                .asyHttpClicenUtils(this, ChangePhoneFirstBean.class, mLie, new IUpdateUI<ChangePhoneFirstBean>() {
                    @Override
                    public void update(ChangePhoneFirstBean allData, LoadingAndRetryManager retryManager) {
                        if (allData.getMsg().equals("验证成功")) {
                            AhTost.toast(MyChangePhoneActivity.this, allData.getMsg());
                            mMineTwo.setImageResource(R.mipmap.sjhb_icon2);
                            mMineTwo1.setTextColor(0xff666666);
                            mMineTwo2.setTextColor(0xff666666);
                            mLinNum2.setVisibility(View.GONE);
                            mLinNum3.setVisibility(View.VISIBLE);
                            mMineThree.setImageResource(R.mipmap.sjhb_icon3_click);
                            mMineThree1.setTextColor(0xffec6a17);
                            mMineTwo4.setTextColor(0xffec6a17);
                        } else {
                            toast("更换失败");
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

                    }
                }).post("https://mall.example/api/user/dochangemobile2", W_RequestParams.changePhoneScened(UserInfoUtils.getId(this), phone, code), false);
    }


}
