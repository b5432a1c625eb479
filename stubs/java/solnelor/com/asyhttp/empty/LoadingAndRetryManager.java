/*
 * Stand-in for the maker's HTTP module (solnelor.com.asyhttp.empty): shows loading, content,
 * empty or retry over the view it is given. The view is wrapped once in a FrameLayout that also
 * holds a text line for the other three states; a tap on the retry line sends the request again.
 */
package solnelor.com.asyhttp.empty;

import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingAndRetryManager {
    /** An application-range key (View.setTag needs one); no resource of the app uses it. */
    private static final int TAG_KEY = 0x7f0ffffe;
    private final View mContent;
    private final TextView mState;
    private Runnable mRetry;

    private LoadingAndRetryManager(View content, TextView state) {
        mContent = content;
        mState = state;
    }

    /** The manager of this view, made (and the view wrapped) on first use; a null view has none. */
    public static LoadingAndRetryManager generate(View view) {
        if (view == null) {
            return new LoadingAndRetryManager(null, null);
        }
        Object tag = view.getTag(TAG_KEY);
        if (tag instanceof LoadingAndRetryManager) {
            return (LoadingAndRetryManager) tag;
        }
        TextView state = null;
        // A ViewPager lays out only its pages' own views: a page is not wrapped.
        if (view.getParent() instanceof ViewGroup && !(view.getParent() instanceof AdapterView)
                && !(view.getParent() instanceof ViewPager)) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeViewAt(index);
            FrameLayout frame = new FrameLayout(view.getContext());
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            state = new TextView(view.getContext());
            state.setGravity(Gravity.CENTER);
            state.setVisibility(View.GONE);
            frame.addView(state, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
        final LoadingAndRetryManager manager = new LoadingAndRetryManager(view, state);
        if (state != null) {
            state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("retry".equals(manager.mState.getTag()) && manager.mRetry != null) {
                        manager.mRetry.run();
                    }
                }
            });
        }
        view.setTag(TAG_KEY, manager);
        return manager;
    }

    public void setRetry(Runnable retry) {
        mRetry = retry;
    }

    private void show(String state, String text) {
        if (mState == null) {
            return;
        }
        boolean content = state == null;
        mContent.setVisibility(content ? View.VISIBLE : View.INVISIBLE);
        mState.setVisibility(content ? View.GONE : View.VISIBLE);
        mState.setText(text);
        mState.setTag(state);
    }

    public void showLoading() {
        show("loading", "加载中…");
    }

    public void showContent() {
        show(null, "");
    }

    public void showEmpty() {
        show("empty", "暂无数据");
    }

    public void showRetry() {
        show("retry", "加载失败，点击重试");
    }
}
