package com.solnelor.shouqianshou.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The strip under the good / middle / poor review tabs: three equal cells across the view's width.
 * It reports the x offset (from its left edge) of the selected cell, where the caller moves its
 * underline: once through OnInitListener when its width becomes known, then from selectPosition.
 */
public class ZhyGoodsEvaluateTagView extends View {

    private static final int CELL_COUNT = 3;

    private OnInitListener mOnInitListener;
    private int mPosition;

    public interface OnInitListener {
        void initWidth(int width);
    }

    public ZhyGoodsEvaluateTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInitListener(OnInitListener onInitListener) {
        mOnInitListener = onInitListener;
        if (getWidth() > 0) {
            onInitListener.initWidth(offsetOf(mPosition));
        }
    }

    /**
     * Selects cell position and returns its x offset.
     */
    public int selectPosition(int position) {
        mPosition = position;
        return offsetOf(position);
    }

    private int offsetOf(int position) {
        return position * getWidth() / CELL_COUNT;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && w > 0 && mOnInitListener != null) {
            mOnInitListener.initWidth(offsetOf(mPosition));
        }
    }
}
