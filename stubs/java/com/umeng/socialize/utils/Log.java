/*
 * Stand-in for the Umeng social SDK's com.umeng.socialize.utils.Log (not served): its log, here
 * android.util.Log.
 */
package com.umeng.socialize.utils;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
