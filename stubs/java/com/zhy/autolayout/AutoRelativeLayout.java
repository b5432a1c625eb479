/*
 * Stand-in for com.zhy:autolayout's AutoRelativeLayout (not served by Maven Central): a plain
 * RelativeLayout; sizes stay as the layouts give them, without screen-ratio scaling.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
