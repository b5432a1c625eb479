/*
 * Stores the signed-in user's details as strings in one private SharedPreferences file, each
 * getter and setter pair sharing a key through the private get and put helpers. A stored null
 * becomes "", and a missing key reads its getter's default. getId being empty is what
 * Login.goLogin takes as logged out. One flag is kept only in memory, and clearAll wipes the file
 * but puts the first-run value back.
 */
package com.solnelor.shouqianshou.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息: kept in SharedPreferences. A value never set reads as "" or its documented default,
 * never null.
 */
public class UserInfoUtils {
    /**
     * The one preferences file name every key here lives in.
     */
    private static final String NAME = "user_info";
    /** 微信登录回调: true while LoginFragment waits for the WeChat sign-in answer. */
    private static boolean sLoginHuidiao = false;

    /**
     * Goes through the application context, so each call opens the same named file whatever
     * screen's context is passed in.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The default comes back only when the key is absent; a key stored as "" reads "", not the
     * default.
     */
    private static String get(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    private static void put(Context context, String key, String value) {
        // Null is stored as "": setDiscount(null) then reads "" rather than the default "1". apply
        // updates the in-memory values at once and writes to disk later.
        sp(context).edit().putString(key, value == null ? "" : value).apply();
    }

    public static String getId(Context context) {
        return get(context, "id", "");
    }

    public static void setId(Context context, String id) {
        put(context, "id", id);
    }

    public static String getRongToken(Context context) {
        return get(context, "rong_token", "");
    }

    public static void setRongToken(Context context, String token) {
        put(context, "rong_token", token);
    }

    public static String getUserIcon(Context context) {
        return get(context, "user_icon", "");
    }

    public static void setUserIcon(Context context, String icon) {
        put(context, "user_icon", icon);
    }

    public static String getUserName(Context context) {
        return get(context, "user_name", "");
    }

    public static String getPhone(Context context) {
        return get(context, "phone", "");
    }

    public static void setPhone(Context context, String phone) {
        put(context, "phone", phone);
    }

    /** 折扣: multiplies prices; "1" (no discount) when unset. */
    public static String getDiscount(Context context) {
        // The "1" default applies only to a discount that has never been set.
        return get(context, "discount", "1");
    }

    public static void setDiscount(Context context, String discount) {
        put(context, "discount", discount);
    }

    /** 我的VIP等级: "0" for none. */
    public static String getMyVip(Context context) {
        return get(context, "my_vip", "0");
    }

    public static void setMyVip(Context context, String vip) {
        put(context, "my_vip", vip);
    }

    /** 用户类型: "3" may pay from the balance. */
    public static String getIsTypes(Context context) {
        return get(context, "user_type", "");
    }

    public static void setIsTypes(Context context, String type) {
        put(context, "user_type", type);
    }

    /** 是否第一次启动: "-1" until saveFrist is called. */
    public static String getFrist(Context context) {
        // "-1" until saved, and also right after clearAll would have wiped it, which is why
        // clearAll reads it first.
        return get(context, "frist", "-1");
    }

    public static void saveFrist(Context context, String frist) {
        put(context, "frist", frist);
    }

    /** 七牛图片地址前缀. */
    public static String getQiNiuImgUrl(Context context) {
        return get(context, "qiniu_img_url", "");
    }

    public static void setQiNiuImgUrl(Context context, String url) {
        put(context, "qiniu_img_url", url);
    }

    /**
     * A static field, not stored in the file: it falls back to false when the process starts again
     * and clearAll leaves it alone.
     */
    public static boolean getLoginHuidiao() {
        return sLoginHuidiao;
    }

    public static void setLoginHuidiao(boolean huidiao) {
        sLoginHuidiao = huidiao;
    }

    /** 融云未读消息数: "0" when unset. */
    public static String getRongUnreadItem(Context context) {
        // Written by MessageUtils on every unread count change, as the count in text.
        return get(context, "rong_unread", "0");
    }

    public static void setRongUnreadItem(Context context, String count) {
        put(context, "rong_unread", count);
    }

    /** 临时头像: the path of the picture just chosen, before it is uploaded. */
    public static String getTemporaryUserIcon(Context context) {
        return get(context, "temporary_icon", "");
    }

    public static void setTemporaryUserIcon(Context context, String path) {
        put(context, "temporary_icon", path);
    }

    /** 退出登录: forgets the user, keeps the first-run flag. */
    public static void clearAll(Context context) {
        // Read before the clear: afterwards getFrist would fall back to "-1". If it was "1", then
        // "1" is written back.
        String frist = getFrist(context);
        sp(context).edit().clear().apply();
        saveFrist(context, frist);
    }
}
