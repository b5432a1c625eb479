package com.solnelor.shouqianshou.solnelor.baseactivity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * 所有 Activity 的基类: sets the layout named by @AhView and injects the views before the
 * subclass's own onCreate code runs.
 */
public class BaseActivity extends FragmentActivity {
    private static Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = getApplicationContext();
        try {
            setContentView(InjectHelper.injectObject(this));
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + ": " + e.getMessage(), e);
        }
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /** 吐司: shown from any screen or fragment. */
    public static void toast(String msg) {
        if (sContext != null) {
            Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** 状态栏颜色. */
    public void setStatusBarTintResource(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(colorRes));
        }
    }

    /** 请求空数据: a screen that loads nothing at first shows its content at once. */
    public void requestNullData(View parent) {
        requestNullData(this, parent);
    }

    public static void requestNullData(Activity activity, View parent) {
        parent.setVisibility(View.VISIBLE);
    }
}
