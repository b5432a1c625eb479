/*
 * Withdrawal screen: the user enters an amount, an account and a password, picks one of two fixed
 * labels in a spinner, and submit posts them to the withdrawal endpoint. onCreate sets the title
 * and fills the spinner, whose selection listener writes the chosen label into type. The submit
 * click copies the text fields into jine, Pass and zhanghao and then calls getDate, which builds
 * the request from those four fields. A refused response shows its message, success closes the
 * screen, and a transport failure switches to the retry state.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.solnelor.shouqianshou.personage.bean.QianBaoBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_my_recharge)
public class MyRechargeActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_jine)
    EditText mJine;
    @InjectView(R.id.m_style)
    Spinner mStyle;
    @InjectView(R.id.m_zhanghao)
    EditText mZhanghao;
    @InjectView(R.id.m_pass)
    EditText mPass;
    @InjectView(R.id.m_commit)
    Button mCommit;
    private List<String> mSetting_list;
    private ArrayAdapter<String> mSetting_adapter;
    /**
     * These request values start empty and are filled only by the spinner listener and the submit
     * click, so type stays empty until the spinner reports a selection.
     */
    String type = "";
    String jine = "";
    String Pass = "";
    String zhanghao = "";
    @InjectView(R.id.m_lie)
    LinearLayout mLie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("提现");
        showData();
    }

    @OnClick({R.id.m_title_return, R.id.m_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            // getDate reads these fields, so they must be copied before it is called. The text is
            // sent exactly as typed, with no check for empty input here.
            case R.id.m_commit:
                jine = mJine.getText().toString();
                Pass = mPass.getText().toString();
                zhanghao = mZhanghao.getText().toString();
                getDate();
                break;
        }
    }

    private void showData() {
        mSetting_list = new ArrayList<>();
        mSetting_list.add("支付宝");
        mSetting_list.add("微信");
        //数据适配器
        mSetting_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mSetting_list);

        //加载适配器
        mStyle.setAdapter(mSetting_adapter);
        mStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes mSetting_list because the adapter was built from that same
                // list, so position 0 yields the first label.
                type = mSetting_list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void getDate() {
        // The request carries the user id from UserInfoUtils plus the four values captured at
        // submit time.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, QianBaoBean.class, mLie, new IUpdateUI<QianBaoBean>() {


            @Override
            public void update(QianBaoBean allData, LoadingAndRetryManager retryManager) {
                // isSuccess false means the server answered but refused. Its message is shown and
                // the screen stays open so the user can try again.
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    MyRechargeActivity.this.finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                // No toast is shown on a transport failure; the retry view is the only feedback.
                retryManager.showRetry();
            }
        }).post("http://shop.example/api/user/withdrawal", W_RequestParams.getTixian(UserInfoUtils.getId(this), Pass, jine, type, zhanghao), true);
    }
}
