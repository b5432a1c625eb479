/*
 * Shows a titled page whose body is loaded into the layout's web view from a fixed page-address
 * constant, and closes when the back icon is tapped.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.http.url.W_Url;
import com.solnelor.shouqianshou.solnelor.activity.MyWebViewUtil;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;

@AhView(R.layout.activity_about)
public class AboutActivity extends BaseActivity {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("关于手手买");
        // The helper is given this activity and the web view's resource id, not the injected
        // mWebView field, along with the page address constant. This runs after super.onCreate,
        // which has already bound mTitle for the line above.
        MyWebViewUtil.myWebViewUtil(this, R.id.m_webView, W_Url.URL_ABOUT);
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
