/*
 * Converts between timestamps, date strings and display formats, plus one dialog-sizing helper.
 * getMonthDay and getMonthDay1 take milliseconds, while getMonthDay2, getStrTime, getStrDayTime
 * and getStrHourMine take seconds and multiply by 1000. Formatting uses the device's default time
 * zone and locale. These string methods return "" for an empty argument, throw
 * NullPointerException for null, and let NumberFormatException escape for non-numeric text.
 */
package com.solnelor.shouqianshou.utils.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeDateUtils {
    /**
     * Shared static formatter, reassigned by every getCurrentDate call; the other methods use
     * their own local formatters.
     */
    private static SimpleDateFormat sf = null;

    /**
     * 获取系统时间的方法
     */
    public static String getCurrentDate() {
        Date d = new Date();

        sf = new SimpleDateFormat("yyyy/MM/dd");//设置时间格式

        return sf.format(d);
    }

    /**
     * 把yyyy-MM-dd的时间转为时间戳
     * @param time
     */
    public static long getStringToDate(String time){
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns seconds at midnight of the parsed day in the default time zone; if parsing fails
        // the exception is only printed and date keeps the current time, so the result is the
        // present moment in seconds.
        return date.getTime()/1000;

    }

    /**
     * 把毫秒型时间戳转换成月日 时分的形式
     *
     * @param time
     */
    public static String getMonthDay(String time) {
        String month_day = "";
        if (time.equals("")) {
        } else {
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
            long valueTime = Long.parseLong(time);
            Date date = new Date(valueTime);
            month_day = format.format(date);
        }
        return month_day;
    }

    public static String getMonthDay2(String time) {
        String month_day = "";
        if (time.equals("")) {
        } else {
            SimpleDateFormat format = new SimpleDateFormat("MM个月dd日 HH时mm分钟");
            long valueTime = Long.parseLong(time);
            // Seconds here: "90" becomes 90000 ms after the epoch.
            Date date = new Date(valueTime * 1000);
            month_day = format.format(date);
        }
        return month_day;
    }

    /**
     * 把毫秒型时间戳转换成月日 时分的形式
     *
     * @param time
     */
    public static String getMonthDay1(String time) {
        String month_day = "";
        if (time.equals("")) {
        } else {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            long valueTime = Long.parseLong(time);
            // Milliseconds here, unlike getMonthDay2, so a value in seconds would land close to
            // the epoch.
            Date date = new Date(valueTime);
            month_day = format.format(date);
        }
        return month_day;
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param cc_time 精确到秒的字符串
     */
    public static String getStrTime(String cc_time) {
        String re_StrTime = "";
        if (cc_time.equals("")) {

        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            long lcc_time = Long.valueOf(cc_time);
            re_StrTime = sdf.format(new Date(lcc_time * 1000));
        }
        return re_StrTime;
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param cc_time 精确到秒的字符串
     */
    public static String getStrDayTime(String cc_time) {
        String re_StrTime = "";
        if (cc_time.equals("")) {

        } else {
            // Two spaces separate the date from the time in this pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
            long lcc_time = Long.valueOf(cc_time);
            re_StrTime = sdf.format(new Date(lcc_time * 1000));
        }
        return re_StrTime;
    }

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param cc_time 精确到秒的字符串
     */
    public static String getStrHourMine(String cc_time) {
        String re_StrTime = "";
        if (cc_time.equals("")) {

        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            long lcc_time = Long.valueOf(cc_time);
            // Only hours and minutes in 24-hour form, e.g. 3600 seconds gives 01:00 when the
            // default zone is UTC.
            re_StrTime = sdf.format(new Date(lcc_time * 1000));
        }
        return re_StrTime;
    }

    /**
     * dialog自适应大小
     */
    public static void dialogOperation(Dialog mDialog,Activity mActivity) {
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager wm = mActivity.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth(); // 获取屏幕宽度

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // Integer division rounds the width down to a multiple of 10, e.g. 1083 becomes 108 * 10 =
        // 1080.
        params.width = width / 10 * 10;
        mDialog.getWindow().setAttributes(params);
    }
}
