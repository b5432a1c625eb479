/*
 * Stand-in for the maker's refresh module (solnelor.com.zhybgarefresh), which no registry serves.
 * The refresh header / load-more footer holder of a served BGARefreshLayout (cn.bingoogolapple
 * 1.1.7): the normal pull-down header, a footer whose text and spinner the caller sets, and a
 * delayed end of the refresh (1) or the load-more (2).
 */
package solnelor.com.zhybgarefresh.bga;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class ZhyBgaRefresh extends BGANormalRefreshViewHolder {
    private final BGARefreshLayout mLayout;
    private boolean mShowImage = true;

    public ZhyBgaRefresh(Context context, BGARefreshLayout refreshLayout, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        mLayout = refreshLayout;
    }

    @Override
    public View getLoadMoreFooterView() {
        View footer = super.getLoadMoreFooterView();
        if (mFooterChrysanthemumIv != null) {
            mFooterChrysanthemumIv.setVisibility(mShowImage ? View.VISIBLE : View.GONE);
        }
        return footer;
    }

    /** The footer's text, with or without the loading spinner. */
    public void setFooterTextOrImage(String text, boolean showImage) {
        mShowImage = showImage;
        setLoadingMoreText(text);
        if (mFooterStatusTv != null) {
            mFooterStatusTv.setText(text);
        }
        if (mFooterChrysanthemumIv != null) {
            mFooterChrysanthemumIv.setVisibility(showImage ? View.VISIBLE : View.GONE);
        }
    }

    /** After delay ms, ends the refresh (type 1) or the load-more (type 2). */
    public void endRefreshOrLoad(final int type, int delay) {
        mLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    mLayout.endRefreshing();
                } else {
                    mLayout.endLoadingMore();
                }
            }
        }, delay);
    }
}
