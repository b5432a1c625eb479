package com.solnelor.shouqianshou.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.solnelor.shouqianshou.utils.UserInfoUtils;

import solnelor.com.payment.weixin.login.WeiXinLoginUtils;

/**
 * 微信回调: WeChat answers a sign-in request by starting this screen with a one-time code. While a
 * sign-in waits for it (UserInfoUtils.getLoginHuidiao), the code goes to the listener LoginFragment
 * set; then the screen closes.
 */
public class WXEntryActivity extends Activity {
    private static WeiXinLoginListener mWeiXinLoginListener;

    public interface WeiXinLoginListener {
        void weiXinCode(String code);
    }

    public static void setWinXinLoginListtener(WeiXinLoginListener listener) {
        mWeiXinLoginListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserInfoUtils.getLoginHuidiao()) {
            UserInfoUtils.setLoginHuidiao(false);
            mWeiXinLoginListener.weiXinCode(getIntent().getStringExtra(WeiXinLoginUtils.EXTRA_CODE));
        }
        finish();
    }
}
