package com.solnelor.shouqianshou.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The goods screens' indicator under their goods / details / reviews tabs (see ZhyTagView).
 */
public class ZhyGoodsDetailsTagView extends ZhyTagView {

    public ZhyGoodsDetailsTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
