/*
 * Connects to RongIM with a token and reacts to changes in its connection status. connectLogin
 * only logs the result of the attempt. MyConnectionStatusListener keeps the activity it was given
 * and uses it to show dialogs and start LoginRegisterActivity. A dropped connection offers a
 * re-login, a lost network shows a toast, and a login from another device clears stored user data
 * before offering to log in again. Statuses without a case are ignored.
 */
package com.solnelor.shouqianshou.rongim;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.login.activity.LoginRegisterActivity;
import com.solnelor.shouqianshou.personage.utils.UIAlertView;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.ZgqActivityUtils;
import com.solnelor.shouqianshou.utils.tools.DialogUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class RongImUtils {

    /**
     * The callback only logs: no retry or token refresh happens when the token is rejected or the
     * connection fails.
     */
    public static void connectLogin(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            //Token过期
            @Override
            public void onTokenIncorrect() {
                Log.e("融云登录：：", "Token过期");
            }

            //链接成功
            @Override
            public void onSuccess(String userid) {
                Log.e("融云登录：：", "登录成功：" + userid);
            }

            //链接错误
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("融云登录：：", "登录失败：" + errorCode);
            }
        });
    }


    /**
     * 监听当前的链接状态
     */
    public static class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
        /**
         * Every dialog, intent and UI-thread hop in onChanged is tied to this activity.
         */
        private Activity mActivity;

        public MyConnectionStatusListener(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onChanged(ConnectionStatus connectionStatus) {
            switch (connectionStatus) {
                case CONNECTED://连接成功。
                    Log.e("连接状态监听", "连接成功");
                    break;
                case DISCONNECTED://断开连接。
                    Log.e("连接状态监听", "断开连接");
                    // Left button calls MainActivity.setGroup(MainActivity.HOME); right button opens
                    // LoginRegisterActivity.
                    new DialogUtils(mActivity, "连接状态", "连接已断开，是否重新登录", "取消", "确定") {
                        @Override
                        public void doClickLeft() {
                            MainActivity.setGroup(MainActivity.HOME);
                        }

                        @Override
                        public void doClickRight() {
                            // Opens the login screen without finishing mActivity.
                            Intent intent = new Intent(mActivity, LoginRegisterActivity.class);
                            mActivity.startActivity(intent);
                        }
                    };
                    break;
                case CONNECTING://连接中。
                    Log.e("连接状态监听", "连接中");
                    break;
                case NETWORK_UNAVAILABLE://网络不可用。
                    Log.e("连接状态监听", "网络不可用");
                    // Only a toast; the user is not asked to act.
                    BaseActivity.toast("网络不可用");
                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                    Log.e("连接状态监听", "用户账户在其他设备登录,本机会被踢掉线");
                    // Stored user info is cleared before the prompt appears, so choosing 取消 leaves
                    // the app logged out and only calls MainActivity.setGroup(MainActivity.HOME).
                    UserInfoUtils.clearAll(mActivity);
                    ZgqActivityUtils.getInstance().exitSaveOne(mActivity);
                    // Building and showing the dialog inside runOnUiThread puts it on mActivity's
                    // UI thread, whatever thread delivered the status.
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The dialog is dismissed by hand in each button handler.
                            final UIAlertView delDialog = new UIAlertView(mActivity, "连接状态", "当前账号已经其他设备登录，是否重新登录", "取消", "确定");
                            delDialog.show();
                            delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {

                                @Override
                                public void doLeft() {
                                    MainActivity.setGroup(MainActivity.HOME);
                                    delDialog.dismiss();

                                }

                                @Override
                                public void doRight() {
                                    // Dismisses first, then starts LoginRegisterActivity from
                                    // mActivity on its UI thread.
                                    delDialog.dismiss();
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(mActivity, LoginRegisterActivity.class);
                                            mActivity.startActivity(intent);
                                        }
                                    });
                                }

                            });
                        }
                    });
                    break;
            }
        }
    }
}
