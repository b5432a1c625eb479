package com.solnelor.shouqianshou.solnelor.tools;

import android.util.Log;

/**
 * 日志: the app's error log line.
 */
public class AhLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
