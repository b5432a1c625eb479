package com.solnelor.shouqianshou.solnelor.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司: a short toast of the text.
 */
public class AhTost {
    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
