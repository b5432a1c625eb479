package com.solnelor.shouqianshou.wxapi;

import android.app.Activity;
import android.os.Bundle;

import solnelor.com.share.weixinshared.WeiXinShared;

/**
 * 微信分享回调: WeChat answers a share by starting this screen; the answer goes to the
 * WeiXinShared that sent the share, which reports it to its caller.
 */
public class WXShareEntryActivity extends Activity {
    private static WeiXinShared sNewSharedUtil;

    public static void setNewSharedUtil(WeiXinShared sharedUtil) {
        sNewSharedUtil = sharedUtil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sNewSharedUtil.handleIntent(getIntent());
        finish();
    }
}
