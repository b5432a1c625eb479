/*
 * Stand-in for the maker's sharing module (solnelor.com.share.weixinshared, not served): the share
 * menu. A list dialog of the four targets; the one picked is handed to sharedType.
 */
package solnelor.com.share.weixinshared;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public abstract class SharedDialog {
    public enum SharedType {
        wx_frient, wx_space, qq_frient, qq_space
    }

    private static final String[] NAMES = {"微信好友", "微信朋友圈", "QQ好友", "QQ空间"};
    private final Activity mActivity;

    public SharedDialog(Activity activity) {
        mActivity = activity;
    }

    public abstract void sharedType(SharedType type);

    public void showDialog() {
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sharedType(SharedType.values()[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
