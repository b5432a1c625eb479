package com.solnelor.shouqianshou.solnelor.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solnelor.shouqianshou.login.activity.LoginRegisterActivity;
import com.solnelor.shouqianshou.solnelor.fragment.HomePagerFragment;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

/**
 * 登录拦截: a screen behind a login asks here first. Logged in (a stored user id): true. Logged
 * out: opens the login screen and answers false.
 */
public class Login {

    public static boolean goLogin(Context context) {
        return goLogin(context, false);
    }

    /**
     * @param isMain true from the main screen's tabs: after logging in the main screen is started
     *               again (HomePagerFragment.mIsMain, read by the login screens); false from any
     *               other screen, which the login screen returns to.
     */
    public static boolean goLogin(Context context, boolean isMain) {
        if (!UserInfoUtils.getId(context).isEmpty()) {
            return true;
        }
        HomePagerFragment.mIsMain = isMain;
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }
}
