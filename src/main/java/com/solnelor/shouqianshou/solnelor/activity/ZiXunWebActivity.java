/*
 * Shows a web page whose URL arrives in the starting intent and lets a logged-in user share that
 * page to WeChat or QQ. onCreate calls initView, which reads the url, img, content, titles and
 * title extras into fields, sets the header text and loads the page, or finishes when url is
 * missing. The right image opens a share dialog, and every channel is sent the same four fields:
 * titles, content, img and mUrl. The return image closes the screen. Share outcomes come back
 * through per-channel callbacks, through onActivityResult for QQ, and through a UMShare listener
 * that times each callback with a static clock.
 */
package com.solnelor.shouqianshou.solnelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import solnelor.com.share.qqshared.IQQCallBack;
import solnelor.com.share.qqshared.QQShared;
import solnelor.com.share.qqshared.QQUiListener;
import solnelor.com.share.qqshared.TencentUtil;
import solnelor.com.share.weixinshared.IWXShared;
import solnelor.com.share.weixinshared.SharedDialog;
import solnelor.com.share.weixinshared.WeiXinShared;
import solnelor.com.toast.AhTost;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.tools.Login;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.wxapi.WXShareEntryActivity;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

@AhView(R.layout.activity_zi_xun_web)
public class ZiXunWebActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    ImageView mRight;
    @InjectView(R.id.m_webView)
    WebView mWebView;


    /**
     * Header text, set only when the intent carries a title extra; the share requests use titles
     * instead.
     */
    private String title;
    private String content;
    private String img;
    /**
     * Page address from the url extra; the web view loads it and every share channel sends it as
     * the link.
     */
    private String mUrl;
    private String titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView dereferences mTitle and mTitleReturn, so it must run after super.onCreate, and
        // the views must be bound by then.
        initView();
    }

    private void initView() {
        if (getIntent().getStringExtra("url") != null) {
            mUrl = getIntent().getStringExtra("url");
            // Joins the image prefix with the img extra; a missing extra is concatenated as the
            // text "null", so a prefix "P" gives "Pnull".
            img = UserInfoUtils.getQiNiuImgUrl(this) + getIntent().getStringExtra("img");
            content = getIntent().getStringExtra("content");
            titles = getIntent().getStringExtra("titles");
            if (getIntent().getStringExtra("title") != null) {
                title = getIntent().getStringExtra("title");
                mTitle.setText(title);
            }
            showWebView();
        } else {
            // finish only schedules the close, so control still falls through to the setVisibility
            // call below.
            finish();
        }
        mTitleReturn.setVisibility(View.VISIBLE);
    }

    private void showWebView() {
        // Loads mUrl into the view looked up by the id R.id.m_webView rather than through the
        // mWebView field.
        MyWebViewUtil.myWebViewUtil(this, R.id.m_webView, mUrl);
    }

    @OnClick({R.id.m_title_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                // Sharing goes ahead only when Login.goLogin returns true; otherwise this click
                // does nothing.
                if (Login.goLogin(this)) {
                    UserInfoUtils.setLoginHuidiao(false);

                    // 分享
                    SharedDialog sharedDialog = new SharedDialog(this) {
                        @Override
                        public void sharedType(SharedType type) {
                            switch (type) {
                                case wx_frient:
                                    WeiXinShared wxFriendShared = new WeiXinShared(ZiXunWebActivity.this);
                                    // WeChat friend share: only a success result shows a toast,
                                    // and any other result is ignored without feedback.
                                    wxFriendShared.sharedWX(
                                            WeiXinShared.KEY_WEIXI_FRIEND
                                            , titles
                                            , content
                                            , img
                                            , mUrl
                                            , new IWXShared() {
                                                @Override
                                                public void sharedCallback(WXCallback callback) {
                                                    switch (callback) {
                                                        case success:
                                                            toast("分享成功");
                                                            break;
                                                    }
                                                }
                                            });
                                    // The sharer instance is handed to WXShareEntryActivity after
                                    // the request has been sent.
                                    WXShareEntryActivity.setNewSharedUtil(wxFriendShared);

                                    break;
                                case wx_space:


                                    WeiXinShared wxSpaceShared = new WeiXinShared(ZiXunWebActivity.this);
                                    // Same request as the friend case, differing only in the
                                    // WeChat key passed.
                                    wxSpaceShared.sharedWX(
                                            WeiXinShared.KEY_WEIXIN_FRIENDS
                                            , titles
                                            , content
                                            , img
                                            , mUrl
                                            , new IWXShared() {
                                                @Override
                                                public void sharedCallback(WXCallback callback) {
                                                    switch (callback) {
                                                        case success:
                                                            toast("分享成功");
                                                            break;
                                                    }
                                                }
                                            });
                                    WXShareEntryActivity.setNewSharedUtil(wxSpaceShared);

                                    break;
                                case qq_frient:

                                    // QQ friend share, with a callback that toasts only on
                                    // success.
                                    QQShared.getInteance(ZiXunWebActivity.this)
                                            .shareToQq(titles
                                                    , content
                                                    , img
                                                    , mUrl
                                                    , new IQQCallBack() {
                                                        @Override
                                                        public void qqCallBack(CallBackType callBackType) {

                                                            switch (callBackType) {
                                                                case success:
                                                                    toast("分享成功");
                                                                    break;
                                                            }
                                                        }
                                                    });

                                    break;
                                case qq_space:

                                    // No callback is passed here, unlike the QQ friend case, so
                                    // this branch shows no toast of its own.
                                    QQShared.getInteance(ZiXunWebActivity.this)
                                            .shareToQzone(titles
                                                    , content
                                                    , img
                                                    , mUrl);
                                    break;
                            }
                        }
                    };
                    sharedDialog.showDialog();
                }
                break;
        }
    }


    /**
     * Static, so every instance shares one clock. It starts at 0, so the first doGetTime reports
     * milliseconds since the epoch.
     */
    private static long exitTime = 0;

    /**
     * Shows and logs the milliseconds since the previous call, then resets the clock. For example,
     * calls at 1000 and 1500 ms report "time: 500".
     */
    void doGetTime() {
        Toast.makeText(this, "time: " + (System.currentTimeMillis() - exitTime), Toast.LENGTH_SHORT).show();
        com.umeng.socialize.utils.Log.e("time", "time: " + (System.currentTimeMillis() - exitTime));
        exitTime = System.currentTimeMillis();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            doGetTime();
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);

            // Only the WEIXIN_FAVORITE platform gets a success toast; results from other platforms
            // are just logged.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                AhTost.toast(ZiXunWebActivity.this, platform + " 分享成功啦");
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // Error and cancel toast for every platform, after the time has been recorded.
            doGetTime();
            AhTost.toast(ZiXunWebActivity.this, platform + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            doGetTime();
            AhTost.toast(ZiXunWebActivity.this, platform + " 分享取消了");

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TencentUtil.getmTencent(this);

        // Passes the returned request code, result code and data to the Tencent SDK, which reports
        // to the QQUiListener; the wrapped callback toasts only on success.
        Tencent.onActivityResultData(requestCode, resultCode, data
                , new QQUiListener(this, new IQQCallBack() {
                    @Override
                    public void qqCallBack(CallBackType callBackType) {

                        switch (callBackType) {
                            case success:
                                AhTost.toast(ZiXunWebActivity.this, "分享成功");
                                break;
                        }
                    }
                }));
    }


}
