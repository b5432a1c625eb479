/*
 * Builds a row-wrapping group of tag views from a list of Tag data and keeps each Tag's checked
 * flag in step with clicks. setTags fills the children and mTags in one loop, so child i pairs
 * with mTags.get(i) as long as no other code adds or removes children. onTagClicked relies on that
 * pairing. onMeasure sizes the group and onLayout places the children, both with the same
 * row-break rule. Both passes cast each child's params to MarginLayoutParams, which the
 * layout-params overrides guarantee.
 */
package com.solnelor.shouqianshou.utils.view.singletagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in rows that wrap at the view's width. Each tag is inflated from the item layout
 * given to setTags (its root must be a TagView), titled and backed as its Tag says. A click in
 * single mode unchecks every Tag and puts the given normal background back on each view, then
 * checks the clicked Tag; in multiple mode it toggles the clicked Tag. Then the listener is told.
 */
public class SingleTagView extends ViewGroup {

    /**
     * Same order and length as the children setTags adds; onTagClicked indexes it by child
     * position.
     */
    private final List<Tag> mTags = new ArrayList<>();
    private boolean mIsSingle;
    private int mNormalBackgroundResId;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag, boolean isSinggle);
    }

    public SingleTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsSingle(boolean isSingle) {
        mIsSingle = isSingle;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * Clears the old views and tags first, so a second call replaces the list instead of appending
     * to it. Inflating with this as parent but not attaching gives the item root
     * MarginLayoutParams from generateLayoutParams(AttributeSet), so its margins count in both
     * layout passes.
     */
    public void setTags(List<Tag> tags, int normalBackgroundResId, int itemLayoutId) {
        removeAllViews();
        mTags.clear();
        mNormalBackgroundResId = normalBackgroundResId;
        for (final Tag tag : tags) {
            final TagView tagView = (TagView) LayoutInflater.from(getContext()).inflate(itemLayoutId, this, false);
            tagView.setText(tag.getTitle());
            tagView.setBackgroundResource(tag.getBackgroundResId());
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tagView, tag);
                }
            });
            mTags.add(tag);
            addView(tagView);
        }
    }

    /**
     * In single mode every child is restyled and every tag unchecked by index before the clicked
     * tag is checked; no checked background is set here. The listener is called with no null
     * check, so setOnTagClickListener must run before the first click.
     */
    private void onTagClicked(TagView tagView, Tag tag) {
        if (mIsSingle) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setBackgroundResource(mNormalBackgroundResId);
                mTags.get(i).setChecked(false);
            }
            tag.setChecked(true);
        } else {
            tag.setChecked(!tag.isChecked());
        }
        mOnTagClickListener.onTagClick(tagView, tag, mIsSingle);
    }

    /**
     * Rows break only under an EXACTLY or AT_MOST spec, because an UNSPECIFIED size sets no limit.
     * The x > 0 test puts a child wider than the row on a row of its own instead of opening an
     * empty row. With maxWidth 200 and three children 80 wide (margins included), x goes 80, then
     * 160; then 160 + 80 > 200 starts a new row, and x becomes 80. widest ends at 160, and the
     * height is the two row heights added.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean wraps = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (wraps && x > 0 && x + childWidth > maxWidth) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            widest = Math.max(widest, x);
        }
        // resolveSize takes the spec size under EXACTLY and the smaller of wanted and spec size
        // under AT_MOST.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Repeats the measure pass's row breaks against the final width, so children land where
     * measuring assumed. Each child is offset by its left and top margins, while x still advances
     * by its full margin box.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (x > 0 && x + childWidth > maxWidth) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x + params.leftMargin;
            int top = getPaddingTop() + y + params.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Rejecting other params makes addView convert them through
     * generateLayoutParams(LayoutParams), which keeps the casts in both passes valid.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
