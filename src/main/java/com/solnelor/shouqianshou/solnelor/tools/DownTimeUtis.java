package com.solnelor.shouqianshou.solnelor.tools;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时: counts a number of seconds down to zero in a TextView ("d天HH时mm分ss秒"), one step a
 * second while switched on. One countdown at a time.
 */
public class DownTimeUtis {
    private static Handler sHandler;
    private static long sSeconds;
    private static TextView sTextView;

    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            if (sSeconds > 0) {
                sSeconds--;
            }
            show();
            if (sSeconds > 0) {
                sHandler.postDelayed(this, 1000);
            }
        }
    };

    /** Sets the seconds left and the view that shows them. */
    public static void downTime(long seconds, TextView textView) {
        if (sHandler != null) {
            sHandler.removeCallbacks(TICK);
        }
        sHandler = new Handler(Looper.getMainLooper());
        sSeconds = seconds;
        sTextView = textView;
        show();
    }

    /** true starts counting, false stops it. */
    public static void downTimeSwitch(boolean on) {
        sHandler.removeCallbacks(TICK);
        if (on && sSeconds > 0) {
            sHandler.postDelayed(TICK, 1000);
        }
    }

    private static void show() {
        sTextView.setText(String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒",
                sSeconds / 86400, sSeconds % 86400 / 3600, sSeconds % 3600 / 60, sSeconds % 60));
    }
}
