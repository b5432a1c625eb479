/*
 * Drives an auto-scrolling image banner on a ViewPager with a row of indicator dots. With two or
 * more items the constructor builds the dots and starts a Timer whose task, every 4000 ms, asks
 * the Handler to show the next page. The page count is effectively endless and each position is
 * taken modulo the list size, so paging wraps around the items; onPageSelected moves the
 * highlighted dot. Dragging pauses the timer, going idle restarts it, and closeSlide stops it for
 * good, while subclasses fill each page in convert.
 */
package com.solnelor.shouqianshou.utils.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnelor.shouqianshou.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BannerBaseAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private List<T> mList;
    private Activity mActivity;
    private ViewGroup mViewGroup;
    private ImageView[] tips;

    private Timer timer;
    private TimerTask task;
    private final int TIME = 4000;

    /**
     * Cleared by closeSlide and set only in initRunnable; the idle restart needs it true, so once
     * closeSlide runs nothing in this class resumes sliding.
     */
    private boolean isOver = true;

    private ViewPager mViewPager;

    /**
     * An empty list hides the dot container and skips showTag, so no dots, timer or page listener
     * exist; tips stays null, which setImageBack tolerates since it needs at least two items.
     */
    public BannerBaseAdapter(Activity activity, List<T> lists, ViewGroup viewGroup, ViewPager viewPager) {
        this.mList = lists;
        this.mActivity = activity;
        this.mViewGroup = viewGroup;
        this.mViewPager = viewPager;
        if (lists.size() != 0)
            showTag();
        else
            mViewGroup.setVisibility(View.GONE);
    }

    public void closeSlide() {
        isOver = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        // Drops page moves the timer already posted but the Handler has not yet handled, so the
        // pager stops without one final step.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void showTag() {
        if (null != mViewGroup) {
            mViewGroup.removeAllViews();
        }
        tips = new ImageView[mList.size()];
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(mActivity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(lp);
            tips[i] = imageView;

            // Hidden on each pass and shown only for two or more items, so a single item gets one
            // invisible dot with no background.
            mViewGroup.setVisibility(View.GONE);
            if (mList.size() > 1) {
                mViewGroup.setVisibility(View.VISIBLE);
                if (i == 0) {
                    imageView.setBackgroundResource(R.mipmap.sy_bn_t_click);
                } else {
                    imageView.setBackgroundResource(R.mipmap.sy_bn_t);
                }
            }
            mViewGroup.addView(tips[i]);
        }
        if (mList.size() > 1) {
            initRunnable();
        }
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * The TimerTask runs on the Timer's own thread, so page changes go through this Handler, bound
     * to the creating thread's Looper, with msg.what as the target page. Field initialisers run
     * before the constructor body, so it exists when showTag starts the timer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mViewPager.setCurrentItem(msg.what);
        }
    };

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets paging keep moving forward for two or more items; one item, or
        // none, gives a single page.
        return mList.size() > 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        BannerHolder banner = new BannerHolder(mActivity);

        if (mList.size() > 0) {
            // With 3 items, virtual position 7 shows item 7 % 3 = 1; an empty list skips convert
            // and keeps the holder's default image.
            convert(banner, mList.get(position % mList.size()), position % mList.size());
        }

        container.addView(banner.getContentView());
        return banner.getContentView();
    }

    private void initRunnable() {
        if (timer == null) {
            isOver = true;
            timer = new Timer();
            if (task == null) {
                task = new TimerTask() {
                    public void run() {
                        int next = mViewPager.getCurrentItem() + 1;
                        mHandler.sendEmptyMessage(next);
                    }
                };
                // First tick after 4000 ms, then every 4000 ms: from page 7 the task sends 8, and
                // onPageSelected(8) then lights dot 8 % 3 = 2 for three items.
                timer.schedule(task, TIME, TIME);
            }
        }
    }

    private void setImageBack(int selectItem) {
        if (mList.size() >= 2) {
            for (int i = 0; i < tips.length; i++) {
                if (selectItem == i) {
                    tips[i].setBackgroundResource(R.mipmap.sy_bn_t_click);
                } else {
                    tips[i].setBackgroundResource(R.mipmap.sy_bn_t);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mList.size() > 0) {
            setImageBack(position % mList.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mList.size() == 0) {
        } else {
            // While dragging the timer stops so it does not move the page under the user's
            // finger. Once idle the timer restarts unless closeSlide ran.
            if (state == ViewPager.SCROLL_STATE_DRAGGING && timer != null) {
                timer.cancel();
                timer = null;
                task.cancel();
                task = null;
            } else if (state == ViewPager.SCROLL_STATE_IDLE && mList.size() > 1 && timer == null && isOver) {
                initRunnable();
            }
        }
    }

    public abstract void convert(BannerHolder holder, T data, final int position);
}
