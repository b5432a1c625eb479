/*
 * Settings screen. On creation it hides the mSolnelor row, sets the title and hands mClearSize to
 * the image cache helper. One onClick, wired by the injector, routes taps to closing, update
 * checks, cache clearing, the about screen and logout. An update check first asks isWifiActive: on
 * Wi-Fi it calls check(2) at once, and off Wi-Fi it calls check(1) only after the user confirms.
 * check posts a request and compares the remote Android version with the installed version name
 * part by part. For type 1 it downloads the APK directly, while any other type opens a
 * VersionDialog.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.VersionBean;
import com.solnelor.shouqianshou.personage.utils.ImageCatchUtil;
import com.solnelor.shouqianshou.personage.utils.PermissionsUtils;
import com.solnelor.shouqianshou.personage.utils.UIAlertView;
import com.solnelor.shouqianshou.utils.FHelperUtil;
import com.solnelor.shouqianshou.utils.UpdateUtils;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.view.VersionDialog;

@AhView(R.layout.activity_seeting)
public class SeetingActivity extends BaseActivity{

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_seeting_update)
    LinearLayout mSeetingUpdate;
    @InjectView(R.id.m_seeting_clean)
    LinearLayout mSeetingClean;
    @InjectView(R.id.m_seeting_about)
    LinearLayout mSeetingAbout;
    @InjectView(R.id.m_solnelor)
    LinearLayout mSolnelor;
    @InjectView(R.id.m_clear_size)
    TextView mClearSize;
    @InjectView(R.id.m_exit)
    Button mExit;
    /**
     * mPerUtils and imgCatUtils are created in initView, so onClick relies on onCreate having run
     * first.
     */
    private PermissionsUtils mPerUtils;
    private ImageCatchUtil imgCatUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

    }

    /**
     * 初始化视图
     */
    private void initView() {

        mSolnelor.setVisibility(View.GONE);
        mTitle.setText("设置");
        mPerUtils = new PermissionsUtils(this);
        imgCatUtils = new ImageCatchUtil();
        // mClearSize itself is passed to getCacheSize, and no return value is used here.
        imgCatUtils.getCacheSize(mClearSize);

    }

    /**
     * The six ids are the same six that get a listener in the injector, and view.getId() picks the
     * branch. m_solnelor has no case, so a tap on it falls through the switch.
     */
    @OnClick({R.id.m_title_return, R.id.m_seeting_update, R.id.m_seeting_clean, R.id.m_seeting_about, R.id.m_exit, R.id.m_solnelor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_seeting_update:
                // When getPermissionRead() returns true, the update branch stops here without
                // checking the network or the version.
                if (mPerUtils.getPermissionRead()) {
                    return;
                }

                //不在WIFI环境下时，先提示再更新
                if (!isWifiActive(this)) {
                    // Only the right button ("更新") starts the check. It passes type 1, which later
                    // downloads the APK without a further dialog.
                    final UIAlertView alertDialog = new UIAlertView(this, "豪！，确定要更新吗", "您现在不处于WIFI环境中", "取消", "更新");
                    alertDialog.show();
                    alertDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            alertDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            alertDialog.dismiss();
                            check(1);
                        }
                    });
                } else {
                    // On Wi-Fi, type 2 makes a newer version open VersionDialog instead of
                    // downloading right away.
                    check(2);
                }
                break;
            case R.id.m_seeting_clean:
                // The cache is cleared only from the dialog's right button. The left button just
                // dismisses.
                final UIAlertView delDialog = new UIAlertView(this, "清除", "确定要清除缓存吗", "取消", "确定");
                delDialog.show();
                delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        delDialog.dismiss();
                    }

                    @Override
                    public void doRight() {
                        delDialog.dismiss();
                        imgCatUtils.clearImageMemoryCache();
                        toast("清除缓存成功");
                    }
                });
                break;
            case R.id.m_seeting_about:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.m_exit: //退出登录
                final UIAlertView deslDialog = new UIAlertView(this, "", "确定退出登录吗？", "取消", "确定");
                deslDialog.show();
                deslDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        deslDialog.dismiss();
                    }

                    @Override
                    public void doRight() {
                        deslDialog.dismiss();
                        // Logout overwrites the stored id and Rong token with empty strings,
                        // finishes this activity, then starts MainActivity. startActivity still
                        // works after finish, because finish only schedules the activity's
                        // destruction.
                        UserInfoUtils.setId(SeetingActivity.this, "");
                        UserInfoUtils.setRongToken(SeetingActivity.this, "");
                        toast("退出成功");
                        SeetingActivity.this.finish();
                        startActivity(new Intent(SeetingActivity.this, MainActivity.class));
                    }
                });
                break;
        }
    }

    /**
     * netNum and locatNum are written inside the response callback and hold the two values
     * compared below. url keeps the download address from the last successful reply.
     */
    int netNum = 0;
    int locatNum = 0;
    String url = "";

    /**
     * type 1 is passed only from the off-Wi-Fi confirm dialog, and type 2 only from the Wi-Fi
     * path. The request parameters read UserInfoUtils.getId at the moment check is called.
     */
    public void check(final int type) {
        Log.e("123", "1231232");
        AsyHttpClicenUtils.getNewInstance(mExit).asyHttpClicenUtils(this, VersionBean.class, mExit,
                new IUpdateUI<VersionBean>() {
                    @Override
                    public void update(VersionBean allData, LoadingAndRetryManager retryManager) {
                        if (allData.isSuccess()) {
                            // Stripping the dots turns "1.2.3" into 123. That value survives only
                            // when the local version name is empty, because the else branch resets
                            // netNum to 0 before comparing parts.
                            netNum = Integer.parseInt(allData.getData().getAndroidversion().replace(".", ""));
                            url = allData.getData().getAndroidurl();
                            String oldStr = FHelperUtil.getVersionName(SeetingActivity.this);
                            locatNum = 0;
                            if (TextUtils.isEmpty(oldStr)) {
                                // With no local version name, locatNum is 10000 and is compared
                                // with the dot-stripped remote number. For example, remote "1.2.3"
                                // gives 123, which is not greater, so the "latest version" toast
                                // is shown.
                                locatNum = 10000;
                            } else {
                                // Part by part, as numbers: the first part that differs decides
                                // (1.0.10 is newer than 1.0.9, 1.1 than 1.0.0); a missing part is 0.
                                String[] net = allData.getData().getAndroidversion().split("\\."), old = oldStr.split("\\.");
                                netNum = 0;
                                // The loop continues only while the current parts are equal, and
                                // both start at 0, so the first part is always compared. Trace for
                                // remote "2.0" and local "2.0.0": the pairs are (2,2), (0,0), then
                                // (0,0) with the missing remote part as 0. The loop ends equal, so
                                // no update is offered.
                                for (int i = 0; i < Math.max(net.length, old.length) && netNum == locatNum; i++) {
                                    netNum = i < net.length ? Integer.parseInt(net[i]) : 0;
                                    locatNum = i < old.length ? Integer.parseInt(old[i]) : 0;
                                }
                            }
                            // Only a strictly greater remote value counts as newer. Equal or lower
                            // values fall to the "当前是最新版本" toast.
                            if (netNum > locatNum) {
                                if (type == 1) {
                                    if (TextUtils.isEmpty(url)) {
                                        AhTost.toast(SeetingActivity.this, "暂无下载地址");
                                    } else {
                                        // The last four characters must equal ".apk" exactly, and
                                        // the check is case-sensitive. Otherwise the toast shows
                                        // those four characters.
                                        if (!url.substring(url.length() - 4, url.length()).equals(".apk")) {
                                            AhTost.toast(SeetingActivity.this, "下载地址有误" + url.substring(url.length() -
                                                    4, url
                                                    .length()));
                                        } else {
                                            UpdateUtils.doloadAPK(url, SeetingActivity.this);
                                        }
                                    }
                                } else {
                                    // Any type other than 1 reaches here, and the url goes to
                                    // VersionDialog without the empty or extension checks used for
                                    // type 1.
                                    VersionDialog dialog = new VersionDialog(SeetingActivity.this, url);
                                    dialog.showDialog();
                                }
                            } else {
                                toast("当前是最新版本");
                                Log.e("123", "1231当前是最新版本232");
                            }

                        } else {

                            Log.e("123", "1231232AAA");
                            // When the failure message is exactly "该账号已禁用", the stored id is
                            // cleared before the message is toasted. Any other failure only
                            // toasts.
                            if (allData.getMsg().equals("该账号已禁用")) {
                                UserInfoUtils.setId(SeetingActivity.this, "");
                            }
                            toast(allData.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                        // A transport failure is only logged, and the user sees no toast or retry
                        // view.
                        Log.e("123", "shibai");
                    }
                }).post("https://api.example/api/index/android", W_RequestParams.updateApp
                (UserInfoUtils.getId(this)), true);
    }


    /**
     * 判断wifi连接状态
     */
    public static boolean isWifiActive(Context icontext) {
        Context context = icontext.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // Returns true on the first network whose type name equals "WIFI" exactly and that is
            // connected. A null manager, a null array or no match gives false.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getTypeName().equals("WIFI") && info[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
