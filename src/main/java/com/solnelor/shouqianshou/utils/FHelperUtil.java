package com.solnelor.shouqianshou.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.http.url.Z_Url;
import com.solnelor.shouqianshou.login.bean.YzmBean;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

/**
 * 工具: phone and e-mail checks, dates, the app version, order badges, the growth bar and the
 * SMS-code button with its countdown.
 */
public class FHelperUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** Growth that fills the membership bar: the top of the first level. */
    private static final double GROWTH_FULL = 5000;

    /** 手机号: 11 digits starting 13..19. */
    public static boolean isMobileRight(Context context, String mobile) {
        return MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    /** A seconds timestamp as yyyy-MM-dd. */
    public static String getStrTime(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /** The app's versionName ("" when unknown). */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 红点: a count above 0 is shown on the badge, 0 hides it. */
    public static void redBoots(TextView badge, int count) {
        if (count > 0) {
            badge.setText(String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /** The part of a bar of length max that growth fills (GROWTH_FULL fills it). */
    public static double getPingjun(double max, double growth) {
        return max / GROWTH_FULL * growth;
    }

    /** 获取验证码 for the account's own phone (note "2": the number must be registered). */
    public static void initHttpYzm(Context context, String phone, TextView codeButton, View view) {
        sendCode(context, phone, "2", codeButton, view);
    }

    /** 获取验证码 for a new phone (note "1": the number must not be registered yet). */
    public static void initHttpYzmNewPhone(Context context, String phone, TextView codeButton, View view) {
        sendCode(context, phone, "1", codeButton, view);
    }

    private static void sendCode(final Context context, String phone, String note, final TextView codeButton, View view) {
        AsyHttpClicenUtils.getNewInstance(view).asyHttpClicenUtils(context, YzmBean.class, view, new IUpdateUI<YzmBean>() {
            @Override
            public void update(YzmBean allData, LoadingAndRetryManager retryManager) {
                AhTost.toast(context, allData.getMsg());
                if (allData.isSuccess()) {
                    new Count(60000, 1000, codeButton).start();
                    codeButton.setEnabled(false);
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager retryManager) {
            }
        }).get(Z_Url.URL_SEND_CODE, Z_RequestParams.sendCode(phone, note), true);
    }

    /**
     * 验证码倒计时: the button shows the seconds left and is enabled again when time is up.
     */
    public static class Count extends CountDownTimer {
        private final TextView mButton;

        public Count(long millisInFuture, long countDownInterval, TextView button) {
            super(millisInFuture, countDownInterval);
            mButton = button;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mButton.setEnabled(false);
            mButton.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            mButton.setText("重新获取");
            mButton.setEnabled(true);
        }
    }
}
