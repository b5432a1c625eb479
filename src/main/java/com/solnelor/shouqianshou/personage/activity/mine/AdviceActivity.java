/*
 * Collects free-text feedback and posts it with the user's id. Submit trims the text into content
 * and sends only when the result is non-empty, and getDate reads content, so that field must be
 * set first. A success reply shows a toast and closes the screen, a refusal shows the server's
 * message, and a transport failure is only logged.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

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
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

@AhView(R.layout.activity_advice)
public class AdviceActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_refund_edt)
    EditText mRefundEdt;
    @InjectView(R.id.m_refund_cancel)
    Button mRefundCancel;
    @InjectView(R.id.m_refund_ok)
    Button mRefundOk;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    /**
     * The trimmed text taken from the box on submit. getDate sends this field, not whatever the
     * box holds when the request goes out.
     */
    String  content="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initView() {
        mTitle.setText("意见反馈");
    }

    @OnClick({R.id.m_title_return, R.id.m_refund_cancel, R.id.m_refund_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            // Cancel does the same as the back icon: it closes the screen without sending
            // anything.
            case R.id.m_refund_cancel:
                finish();
                break;
            case R.id.m_refund_ok:
                // Trimming makes input of only spaces count as empty. For example "   " becomes
                // "", which shows the prompt instead of sending a request.
                content = mRefundEdt.getText().toString().trim();
                if (!content.equals("")) {
                    Log.e("123","USer_id"+UserInfoUtils.getId(this)+content);
                    getDate();
                } else {
                    toast("请填写意见后才能提交哦");
                }
                break;
        }
    }

    /**
     * The container mLie is given to the HTTP helper as its view. The final argument is true here,
     * unlike the false passed when editing sex.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLie).
                asyHttpClicenUtils(this, BaseBean.class, mLie, new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                        if (allData.isSuccess()){
                            toast("提交成功");
                            finish();
                        }else {
                            toast(allData.getMsg());
                        }
                    }
                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                        // Only the failure detail is logged. The screen stays open, so the user
                        // can submit again.
                        Log.e("123",""+exceptionType.getDetail());
                    }
                }).
                post("http://shop.example/api/user/feedback", W_RequestParams.getAdvice(UserInfoUtils.getId(this), content),true);
    }


}
