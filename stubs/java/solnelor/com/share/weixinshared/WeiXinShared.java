/*
 * Stand-in for the maker's sharing module (solnelor.com.share.weixinshared, not served): a web
 * page shared to WeChat. WeChat is not here; its answer comes back as WeChat sends it, by starting
 * the app's wxapi.WXShareEntryActivity, which hands the intent to handleIntent. No share leaves
 * this machine.
 */
package solnelor.com.share.weixinshared;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class WeiXinShared {
    /** 微信好友 (the session scene). */
    public static final int KEY_WEIXI_FRIEND = 0;
    /** 朋友圈 (the timeline scene). */
    public static final int KEY_WEIXIN_FRIENDS = 1;
    /** The answer's code in the intent: 0 shared, -2 cancelled, other failed (WeChat's errCode). */
    public static final String EXTRA_ERR_CODE = "errCode";

    private final Activity mActivity;
    private IWXShared mCallback;

    public WeiXinShared(Activity activity) {
        mActivity = activity;
    }

    public void sharedWX(int scene, String title, String content, String img, String url, IWXShared callback) {
        mCallback = callback;
        Log.i("WeiXinShared", "share to scene " + scene + ": " + title + " " + url);
        Intent answer = new Intent();
        answer.setClassName(mActivity, mActivity.getPackageName() + ".wxapi.WXShareEntryActivity");
        answer.putExtra(EXTRA_ERR_CODE, 0);
        mActivity.startActivity(answer);
    }

    /** WeChat's answer, as the entry activity received it. */
    public void handleIntent(Intent intent) {
        int code = intent.getIntExtra(EXTRA_ERR_CODE, -1);
        mCallback.sharedCallback(code == 0 ? IWXShared.WXCallback.success
                : code == -2 ? IWXShared.WXCallback.cancel : IWXShared.WXCallback.fail);
    }
}
