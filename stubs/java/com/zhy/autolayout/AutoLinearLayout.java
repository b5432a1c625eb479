/*
 * Stand-in for com.zhy:autolayout's AutoLinearLayout (not served by Maven Central): a plain
 * LinearLayout; sizes stay as the layouts give them, without screen-ratio scaling.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
