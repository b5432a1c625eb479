/*
 * Stores the context and the download address until showDialog, which builds a new two-button
 * UIAlertView on each call. Each button first dismisses the dialog; only the right one then starts
 * UpdateUtils.doloadAPK.
 */
package com.solnelor.shouqianshou.utils.view;

import android.content.Context;

import com.solnelor.shouqianshou.personage.utils.UIAlertView;
import com.solnelor.shouqianshou.utils.UpdateUtils;

/**
 * Offers a newer version: "更新" downloads the apk at url (UpdateUtils), "取消" closes the dialog.
 */
public class VersionDialog {

    private Context mContext;
    private String mUrl;

    public VersionDialog(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    public void showDialog() {
        final UIAlertView dialog = new UIAlertView(mContext, "发现新版本", "有新版本可以更新，是否现在更新？", "取消", "更新");
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                // The download is started with the context given at construction.
                UpdateUtils.doloadAPK(mUrl, mContext);
            }
        });
        dialog.show();
    }
}
