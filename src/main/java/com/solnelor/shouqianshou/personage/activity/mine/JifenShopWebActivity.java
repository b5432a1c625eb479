/*
 * Shows the points-shop rules page. onCreate sets the title, has MyWebViewUtil load an address
 * into the m_webView view, and then records this instance in the static context field. The return
 * arrow finishes the activity, and onDestroy clears context only if it still refers to this
 * instance.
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

/**
 * 积分商城说明
 */
@AhView(R.layout.activity_jifen_shop_web)
public class JifenShopWebActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_webView)
    WebView mWebView;
    /**
     * Set to the latest instance in onCreate and cleared when that instance is destroyed.
     */
    public static JifenShopWebActivity context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // context is assigned after initView, so code that reads it during page setup still sees
        // the previous value or null.
        context=this;
    }

    private void initView() {
        mTitle.setText("积分规则");
        MyWebViewUtil.myWebViewUtil(this,R.id.m_webView,"www.baidu.com");
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance's reference in place when an older instance is
        // destroyed later.
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

}
