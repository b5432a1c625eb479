/*
 * Wraps the application context so callers can read the Qiniu image base address from
 * UserInfoUtils; getInstance builds a new wrapper on every call rather than sharing one.
 */
package com.solnelor.shouqianshou.http.other;

import android.content.Context;

import com.solnelor.shouqianshou.utils.UserInfoUtils;

/**
 * 地址常量: the image base, the Qiniu base kept by UserInfoUtils.
 */
public class UrlConstants {
    private final Context mContext;

    private UrlConstants(Context context) {
        mContext = context.getApplicationContext();
    }

    public static UrlConstants getInstance(Context context) {
        return new UrlConstants(context);
    }

    public String getImgUrl() {
        return UserInfoUtils.getQiNiuImgUrl(mContext);
    }
}
