/*
 * Shows the points-shop rules page. Once the base class has set up the layout and views, it sets
 * the screen title and passes the web view's id and the rules address to MyWebViewUtil; the back
 * arrow closes the screen.
 */
package com.solnelor.shouqianshou.personage.activity.order;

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

@AhView(R.layout.activity_jifen_wbe)
public class JifenWbeActivity extends BaseActivity {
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

        // Sets the title to "积分规则" (points rules); mTitle must already be bound by this point.
        mTitle.setText("积分规则");
        MyWebViewUtil.myWebViewUtil(this, R.id.m_webView, "http://shop.example/api/jifenshop/jifenrule");
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
