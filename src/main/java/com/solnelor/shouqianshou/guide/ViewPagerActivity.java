/*
 * Decides at start whether to show a three-page swipe guide or move straight on, and opens the
 * main screen when the user swipes past the last guide page. onCreate checks a flag kept by
 * UserInfoUtils, and only when it reads "-1" does initView build the pager; the flag is then saved
 * as "1". The page-change listener records the selected page in currentItem, and the touch
 * listener reads that value to tell whether the pager is on its last page.
 */
package com.solnelor.shouqianshou.guide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.InjectView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.login.adapter.ViewPagerAdapter;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.activity.ShanYeActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面切换activity
 */
@AhView(R.layout.activity_view_pager)
public class ViewPagerActivity extends BaseActivity {

    @InjectView(R.id.vp_activity)
    ViewPager vpActivity;
    private PagerAdapter mPgAdapter;
    private GuideOneFragment mFragment1;
    private GuideTwoFragment mFragment2;
    private GuideThreeFragment mFragment3;

    private List<Fragment> mListFragment = new ArrayList<>();

    /**
     * Index of the selected guide page. The page-change listener writes it and the touch listener
     * reads it; it stays 0 until a page change is reported.
     */
    int currentItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "1" is stored right after the guide is set up, so the guide is built only while the flag
        // still reads "-1". Any other value opens ShanYeActivity and finishes this screen.
        if (UserInfoUtils.getFrist(this).equals("-1")) {
            initView();
            UserInfoUtils.saveFrist(this, "1");
        } else {
            if (UserInfoUtils.getId(this).equals("")) {
                startActivity(new Intent(this, ShanYeActivity.class));
            } else {
                startActivity(new Intent(this, ShanYeActivity.class));
            }
            finish();
        }
    }

    private void initView() {
        mFragment1 = new GuideOneFragment();
        mFragment2 = new GuideTwoFragment();
        mFragment3 = new GuideThreeFragment();
        mListFragment.add(mFragment1);
        mListFragment.add(mFragment2);
        mListFragment.add(mFragment3);
        // The order of the list fixes the page order, so index 2, the third fragment, is the last
        // page the touch check looks for.
        mPgAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mListFragment);
        vpActivity.setAdapter(mPgAdapter);
        vpActivity.setPageTransformer(true, new ZoomOutPageTransformer());
        vpActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                Log.i("Guide", "监听改变" + position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Records the x where the finger goes down and compares it with the x where it lifts.
        // Returning false leaves the event to the pager, so paging still works.
        vpActivity.setOnTouchListener(new View.OnTouchListener() {
            float startX, startY, endX, endY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        endY = event.getY();

                        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        Point outSize = new Point();
                        wm.getDefaultDisplay().getSize(outSize);
                        int ScreenWidth = outSize.x; // 屏幕宽度（像素）
                        // 最后一页向左滑动超过屏幕宽度的四分之一时进入主页
                        if (currentItem == mListFragment.size() - 1 && startX - endX > 0) {
                            // Example: on a screen 1080 pixels wide the threshold is 1080 / 4 =
                            // 270. On the last page, a leftward lift from x 900 to 560 covers 340
                            // pixels and opens the main screen, while a lift from 900 to 700
                            // covers 200 and does not.
                            if (startX - endX >= ScreenWidth / 4) {
                                goToMainActivity();
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Finishes this activity after starting MainActivity, so pressing back does not return to the
     * guide.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
