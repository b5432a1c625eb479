/*
 * Shows one message's details in a web view. The message id and display status come from the
 * launching intent and are appended, with the current user id, as query parameters to a fixed
 * detail URL; the back arrow finishes the activity.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MyWebViewUtil;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

@AhView(R.layout.activity_message_web)
public class MessageWebActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_webView)
    WebView mWebView;
    /**
     * Both default to empty, so the URL can still be built when the intent lacks either extra.
     */
    String message_id = "";
    String stauts = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("消息详情");
        // The two extras are taken together: if either one is missing, neither is used, and the
        // request goes out with an empty id and an empty status.
        if (getIntent().getStringExtra("message_id") != null && getIntent().getStringExtra("is_show") != null) {
            message_id = getIntent().getStringExtra("message_id");
            stauts = getIntent().getStringExtra("is_show");
        }
        MyWebViewUtil.myWebViewUtil(this, R.id.m_webView, "http://api.shop.example/api/user/msgdetail?user_id=" + UserInfoUtils.getId(this) + "&id=" + message_id + "&status=" + stauts);
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
