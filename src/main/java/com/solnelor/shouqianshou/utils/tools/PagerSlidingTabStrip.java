/*
 * Builds one TextView tab per adapter page in setViewPager and keeps three pieces of pager state.
 * mCurrentPosition and mCurrentPositionOffset decide where onDraw paints the sliding indicator,
 * while mSelectedPosition decides which tab updateTabStyles colours and marks selected. The
 * pager's scroll callbacks update the first two and scroll the strip so that the tab under the
 * moving page stays centred; the page-selected callback updates the third. Style setters either
 * just redraw, for heights and line colours that only onDraw reads, or rerun updateTabStyles, for
 * values set on each tab view. setViewPager must be called after the pager has its adapter,
 * because the tabs are built from that adapter at that moment.
 */
package com.solnelor.shouqianshou.utils.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one per page titled by the adapter's getPageTitle. Tapping a
 * tab selects its page; an indicator under the current tab follows the pager's scrolling, above a
 * thin underline across the strip, with dividers between tabs. The selected tab uses the selected
 * text colour and the selected state of the tab background.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds the tabs in page order, so child index i is page i; scrollToChild and onDraw rely on
     * this.
     */
    private final LinearLayout mTabsContainer;
    /**
     * Shared by the indicator and the underline; onDraw sets the colour before each rectangle.
     */
    private final Paint mRectPaint = new Paint();
    private final Paint mDividerPaint = new Paint();

    private ViewPager mPager;
    /**
     * The page at the left of the current scroll, and the fraction from 0 to 1 toward the next
     * page, as onPageScrolled reports them.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    /**
     * The page whose tab gets the selected colour and state; during a swipe it can differ from
     * mCurrentPosition.
     */
    private int mSelectedPosition;

    private int mIndicatorColor = 0xFF666666;
    private int mUnderlineColor = 0x1A000000;
    private int mDividerColor = 0x1A000000;
    private int mTextColor = 0xFF666666;
    private int mSelectedTextColor = 0xFF666666;
    private int mIndicatorHeight;
    private int mUnderlineHeight;
    private int mDividerPadding;
    private int mTabPadding;
    private int mTextSize;
    private int mTabBackgroundResId;
    private boolean mShouldExpand;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the strip's width when the tabs are narrower,
        // which expand mode needs; a ViewGroup skips onDraw unless willNotDraw is turned off.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Sizes are given in dp or sp and converted to pixels for the screen density; at density
        // 2, for example, the 3dp indicator is 6px tall.
        mIndicatorHeight = dp(3);
        mUnderlineHeight = dp(1);
        mDividerPadding = dp(12);
        mTabPadding = dp(24);
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStyle(Paint.Style.FILL);
        mDividerPaint.setAntiAlias(true);
        mDividerPaint.setStrokeWidth(dp(1));
    }

    /**
     * The cast truncates, so a fractional pixel result rounds down.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Halfway from page 1 to page 2, for example, this stores position 1 and offset
                // 0.5.
                mCurrentPosition = position;
                mCurrentPositionOffset = positionOffset;
                scrollToChild(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mSelectedPosition = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once the pager is at rest, the offset is reset to 0 and the position is taken
                // from the pager's current item, so the indicator ends exactly under one tab.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mCurrentPosition = mPager.getCurrentItem();
                    mCurrentPositionOffset = 0;
                    invalidate();
                }
            }
        });
        // Drops the tabs of any earlier pager so the tab count matches this adapter.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied to a final local so that each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab);
        }
        // The indicator and the selection start on the pager's current page, before any scroll
        // event arrives.
        mSelectedPosition = pager.getCurrentItem();
        mCurrentPosition = mSelectedPosition;
        mCurrentPositionOffset = 0;
        // New tabs get their layout params, padding, text size and colours only here, not when
        // they are created.
        updateTabStyles();
    }

    /**
     * Reapplies every style to every tab. Expand mode gives each tab zero width and weight 1 so
     * the tabs share the strip equally; otherwise each tab wraps its text. A background id of 0
     * means none was set, and the tab keeps its default.
     */
    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setLayoutParams(mShouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            if (mTabBackgroundResId != 0) {
                tab.setBackgroundResource(mTabBackgroundResId);
            }
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setTextColor(i == mSelectedPosition ? mSelectedTextColor : mTextColor);
            tab.setSelected(i == mSelectedPosition);
        }
        invalidate();
    }

    /**
     * Scrolls so the tab sits centred: scrollX = tab left + offset - (strip width - tab width) /
     * 2. For a tab at left 400 and width 200 in a 600-wide strip at offset 0, that gives 400 - 200
     * = 200, which puts the tab at 200..400 on screen; an offset of 0.5 adds 100.
     */
    private void scrollToChild(int position, float positionOffset) {
        View child = mTabsContainer.getChildAt(position);
        // There is no child for this position while the tabs are not built yet.
        if (child == null) {
            return;
        }
        int offset = (int) (positionOffset * child.getWidth());
        scrollTo(child.getLeft() + offset - (getWidth() - child.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = mTabsContainer.getChildCount();
        // Nothing extra is drawn in the layout editor or when the strip has no tabs.
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        int height = getHeight();

        mRectPaint.setColor(mIndicatorColor);
        View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Between two tabs the indicator edges blend linearly. Going from a tab at 0..100 toward
        // one at 100..250 with offset 0.25, left = 0.25*100 + 0.75*0 = 25 and right = 0.25*250 +
        // 0.75*100 = 137.5. The last tab has no next one, so its edges stay as they are.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < tabCount - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
            lineLeft = mCurrentPositionOffset * nextTab.getLeft() + (1f - mCurrentPositionOffset) * lineLeft;
            lineRight = mCurrentPositionOffset * nextTab.getRight() + (1f - mCurrentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - mIndicatorHeight, lineRight, height, mRectPaint);

        // The canvas uses the container's coordinates, so the underline spans the whole row of
        // tabs, wider than the screen if need be, and scrolls with it.
        mRectPaint.setColor(mUnderlineColor);
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mRectPaint);

        mDividerPaint.setColor(mDividerColor);
        // Lines go only between neighbours, so n tabs get n-1 dividers, each inset by
        // mDividerPadding at the top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = mTabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), mDividerPadding, tab.getRight(), height - mDividerPadding, mDividerPaint);
        }
    }

    /**
     * Heights are in pixels, not dp; only onDraw reads them, so a redraw is enough.
     */
    public void setIndicatorHeight(int indicatorHeightPx) {
        mIndicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        mUnderlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * Colours, text size, expand mode and background are set on the tab views, so these setters
     * rerun updateTabStyles. Before setViewPager there are no tabs yet, and the stored values wait
     * for it.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        mSelectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setTabBackground(int resId) {
        mTabBackgroundResId = resId;
        updateTabStyles();
    }
}
