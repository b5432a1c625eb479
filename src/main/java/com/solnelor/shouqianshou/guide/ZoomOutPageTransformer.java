/*
 * Scales and fades ViewPager pages by their offset from the centre, and hides any page more than
 * one page width away.
 */
package com.solnelor.shouqianshou.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 引导页切换动画: the page leaving shrinks and fades, the page coming in grows back.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(0);
            return;
        }
        // An offset of 0.1 gives scale 0.9; any offset past 0.15 stops at 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = view.getHeight() * (1 - scale) / 2;
        float horzMargin = view.getWidth() * (1 - scale) / 2;
        view.setTranslationX(position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2);
        view.setScaleX(scale);
        view.setScaleY(scale);
        // Maps scale 0.85..1 onto alpha 0.5..1: scale 0.9 gives 0.5 + 0.05/0.15 × 0.5 ≈ 0.67.
        view.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
