package com.solnelor.shouqianshou.personage.utils;

import android.content.Context;

import com.solnelor.shouqianshou.utils.tools.HomeHongBaoDialog;

/**
 * The mine tab's invitation red packet: its button dismisses the dialog and calls btnOnClick
 * (the caller copies the invitation code).
 */
public abstract class MineHongBaoDialog extends HomeHongBaoDialog {

    public MineHongBaoDialog(Context context) {
        super(context, "邀请好友领红包", "复制您的邀请码，分享给好友注册", "复制邀请码");
    }
}
