package com.solnelor.shouqianshou.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 界面管理: closes the screens of the app's task above one that stays.
 */
public class ZgqActivityUtils {
    private static final ZgqActivityUtils INSTANCE = new ZgqActivityUtils();

    public static ZgqActivityUtils getInstance() {
        return INSTANCE;
    }

    /** 退出只留一个: every screen above the given one is finished; it comes to the front. */
    public void exitSaveOne(Activity keep) {
        Intent intent = new Intent(keep, keep.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        keep.startActivity(intent);
    }
}
