/*
 * Wraps any adapter set on the grid in HeaderAdapter, which puts (header count × columns) cells
 * ahead of the real items and shifts every position by that amount before passing a call on. Each
 * header sits in the first cell of its row, and FullWidthLayout measures it as wide as the grid's
 * content so it spans that row; the row's other cells are invisible fillers. The column count is
 * known only after measuring, so onMeasure passes it to the adapter, and a change there raises a
 * data-set change and a new layout.
 */
package com.solnelor.shouqianshou.utils.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid with full-width header views above its cells. Headers may be added before or after
 * setAdapter; each header takes one whole row (its position and the rest of that row's positions
 * come before the adapter's items, and are not clickable).
 */
public class HeaderGridView extends GridView {

    /**
     * Headers in the order they were added; index k is header row k.
     */
    private final List<FrameLayout> mHeaderContainers = new ArrayList<>();

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View v) {
        FrameLayout container = new FullWidthLayout(getContext());
        container.addView(v);
        mHeaderContainers.add(container);
        // Refreshes only once an adapter exists; until then the header waits for the HeaderAdapter
        // built in setAdapter, which reads this list each time it is asked.
        if (getAdapter() instanceof HeaderAdapter) {
            ((HeaderAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // getAdapter therefore returns the wrapper, not the caller's adapter.
        super.setAdapter(new HeaderAdapter(adapter));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is settled during measuring, so it is passed on afterwards.
        if (getAdapter() instanceof HeaderAdapter) {
            ((HeaderAdapter) getAdapter()).setNumColumns(getNumColumns());
        }
    }

    /**
     * Holds a header and measures it as wide as the grid's content.
     */
    private class FullWidthLayout extends FrameLayout {

        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the grid's measured width minus its padding instead of the cell width the grid
            // offers, so the header reaches across every column.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    private class HeaderAdapter extends BaseAdapter {

        private final ListAdapter mAdapter;
        /**
         * Starts at 1 until the first measure reports the real count.
         */
        private int mNumColumns = 1;

        HeaderAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            // Forwards the wrapped adapter's change events so the grid refreshes when its items
            // change.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        void setNumColumns(int numColumns) {
            // Skips counts of 0 or less and unchanged counts, so a measure that finds nothing new
            // does not trigger another refresh.
            if (numColumns > 0 && numColumns != mNumColumns) {
                mNumColumns = numColumns;
                notifyDataSetChanged();
            }
        }

        /**
         * Each header takes a whole row: 2 headers in 3 columns take positions 0 to 5, and item 0
         * of the wrapped adapter sits at position 6.
         */
        private int headerCells() {
            return mHeaderContainers.size() * mNumColumns;
        }

        @Override
        public int getCount() {
            return headerCells() + mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            // Header cells have no item and id -1; item positions are shifted back by headerCells.
            return position < headerCells() ? null : mAdapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : mAdapter.getItemId(position - headerCells());
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Any header means some positions are disabled.
            return mHeaderContainers.isEmpty() && mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return position >= headerCells() && mAdapter.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            // Header cells use ITEM_VIEW_TYPE_HEADER_OR_FOOTER, which the grid's recycler does not
            // reuse, so the type count stays that of the wrapped adapter.
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerCells() ? AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER
                    : mAdapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < headerCells()) {
                // position / columns gives the header row and position % columns the cell; with 3
                // columns, position 4 is header 1, cell 1, so it gets a filler.
                FrameLayout container = mHeaderContainers.get(position / mNumColumns);
                if (position % mNumColumns == 0) {
                    return container;
                }
                // The other cells of a header row are empty and as tall as the header.
                View filler = new View(parent.getContext());
                filler.setVisibility(INVISIBLE);
                filler.setMinimumHeight(container.getHeight());
                return filler;
            }
            // Header cells are never recycled, so any convertView here comes from an item row.
            return mAdapter.getView(position - headerCells(), convertView, parent);
        }
    }
}
