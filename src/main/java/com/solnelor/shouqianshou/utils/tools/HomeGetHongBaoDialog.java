package com.solnelor.shouqianshou.utils.tools;

import android.content.Context;

/**
 * Tells that the new-user red packet was claimed; its button dismisses the dialog and calls
 * btnOnClick.
 */
public abstract class HomeGetHongBaoDialog extends HomeHongBaoDialog {

    public HomeGetHongBaoDialog(Context context, String price) {
        super(context, "领取成功", price + "元红包已放入您的账户", "知道了");
    }
}
