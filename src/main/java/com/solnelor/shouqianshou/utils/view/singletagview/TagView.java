package com.solnelor.shouqianshou.utils.view.singletagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The view of one tag (the root of a SingleTagView item layout).
 */
public class TagView extends TextView {

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
