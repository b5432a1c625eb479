/*
 * Waits DELAY milliseconds on a Handler of the main thread, then starts MainActivity and finishes
 * itself, so Back does not return to the splash.
 */
package com.solnelor.shouqianshou.solnelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;

/**
 * 闪屏: shows the splash picture for a moment, then the main screen.
 */
@AhView(R.layout.activity_shan_ye)
public class ShanYeActivity extends BaseActivity {
    /**
     * In milliseconds, so 1.5 seconds.
     */
    public static final long DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ShanYeActivity.this, MainActivity.class));
                finish();
            }
        }, DELAY);
    }
}
