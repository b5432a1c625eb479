/*
 * Sets the title text from the intent and hands the WebView's id and the url extra to
 * MyWebViewUtil, which configures the view and loads the page; the back image finishes the screen.
 */
package com.solnelor.shouqianshou.solnelor.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;

/**
 * 网页: shows the "url" extra under the "title" extra (banners and articles).
 */
@AhView(R.layout.activity_web_view)
public class WebViewActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(getIntent().getStringExtra("title"));
        // Passes the view id rather than mWebView, so the helper finds the same view again with
        // findViewById.
        MyWebViewUtil.myWebViewUtil(this, R.id.m_webView, getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }
}
