/*
 * Keeps the page index and scroll fraction from a ViewPager listener and draws one filled bar, as
 * wide as the view divided by the page count, starting at (index + fraction) × that width.
 * setViewPager adds the listener only when the pager changes, moves to the given page and draws
 * there at once. setViewPagerItem only moves the pager and leaves the bar to the listener, so
 * setViewPager has to come first.
 */
package com.solnelor.shouqianshou.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.solnelor.shouqianshou.R;

/**
 * An indicator bar under a row of equal-width tabs, one tab per page of a ViewPager; the bar sits
 * under the current page and follows the pager while it scrolls.
 */
public class ZhyTagView extends View {

    private final Paint mPaint = new Paint();
    private ViewPager mViewPager;
    /**
     * The page at the bar's left and the fraction from 0 to 1 toward the next page.
     */
    private int mPosition;
    private float mOffset;

    public ZhyTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(getResources().getColor(R.color.mine_color));
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Follows viewPager (the listener is added once per pager) and shows page index.
     */
    public void setViewPager(ViewPager viewPager, int index) {
        if (mViewPager != viewPager) {
            mViewPager = viewPager;
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mPosition = position;
                    mOffset = positionOffset;
                    invalidate();
                }

                @Override
                public void onPageSelected(int position) {
                    mPosition = position;
                    mOffset = 0;
                    invalidate();
                }
            });
        }
        // The state is also set here because setCurrentItem may report nothing when the pager is
        // already on index.
        viewPager.setCurrentItem(index);
        mPosition = index;
        mOffset = 0;
        invalidate();
    }

    public void setViewPagerItem(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bar is 3dp tall unless the parent fixes the height; the width is whatever the parent
        // offers.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with at least one page is attached, which also keeps the
        // count below from being zero.
        if (mViewPager == null || mViewPager.getAdapter() == null || mViewPager.getAdapter().getCount() == 0) {
            return;
        }
        // With width 300 and 3 pages each tab is 100 wide; at position 0 with offset 0.4 the bar
        // spans 40 to 140.
        float tabWidth = (float) getWidth() / mViewPager.getAdapter().getCount();
        float left = (mPosition + mOffset) * tabWidth;
        canvas.drawRect(left, 0, left + tabWidth, getHeight(), mPaint);
    }
}
