/*
 * Shows the coupon explanation page. onCreate sets the title and has MyWebViewUtil load the coupon
 * URL into the WebView found by id, and the back arrow closes the screen.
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

@AhView(R.layout.activity_coupon_web)
public class CouponWebActivity extends BaseActivity {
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
        mTitle.setText("优惠券说明");
        // The WebView is passed by its resource id rather than through the injected mWebView
        // field.
        MyWebViewUtil.myWebViewUtil(this,R.id.m_webView,"http://shop.example/api/index/coupon");
    }
    @OnClick(R.id.m_title_return)
    public void onClick() {
        // Closes only this screen, returning to the one that opened it.
        finish();
    }


}
