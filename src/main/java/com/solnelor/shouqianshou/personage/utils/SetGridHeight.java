package com.solnelor.shouqianshou.personage.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Sets a grid's height to the sum of its rows (the first cell of each row measured) and the
 * vertical spacing between them, so a grid nested in a scrolling parent shows every cell.
 */
public class SetGridHeight {

    public static void setGvHeight(GridView gridView, ListAdapter adapter, int numColumns) {
        int widthSpec = gridView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(gridView.getWidth() / numColumns, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int rows = 0;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            // A cell with a fixed layout height is measured at that height.
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            item.measure(widthSpec, lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
            rows++;
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + gridView.getVerticalSpacing() * Math.max(0, rows - 1)
                + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }
}
