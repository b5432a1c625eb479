package com.solnelor.shouqianshou;

import android.app.Application;

import io.rong.imkit.RongIM;

/**
 * 应用: starts the chat (RongIM.getInstance() is null until then).
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RongIM.init(this);
    }
}
