/*
 * Robolectric tests of the app's launch path, run in order through real activities. StartActivity
 * sends a first run to the three-page guide, which leads to MainActivity. Once the first-run value
 * is saved, StartActivity instead waits about a second and hands over to the ShanYeActivity
 * splash. MainActivity picks its tab from the "index" extra, both when it is created and on a new
 * intent. Delayed posts run only when a test moves the main looper's clock with idleFor.
 */
package com.solnelor.shouqianshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.solnelor.shouqianshou.guide.ViewPagerActivity;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.activity.ShanYeActivity;
import com.solnelor.shouqianshou.solnelor.activity.StartActivity;
import com.solnelor.shouqianshou.solnelor.adapter.YesOrNoLoadingOnstart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartTest extends AppTestBase {

    @Test
    public void firstRunGoesThroughTheGuideToMain() {
        StartActivity start = start(StartActivity.class);
        // The started intent is read without moving the clock, so on a first run the guide has to
        // be started at once rather than after a delay.
        Intent guide = nextStarted(start);
        assertEquals(ViewPagerActivity.class.getName(), guide.getComponent().getClassName());
        ViewPagerActivity pager = start(ViewPagerActivity.class, guide);
        ViewPager vp = pager.findViewById(R.id.vp_activity);
        assertEquals(3, vp.getAdapter().getCount());
        // Jumps to the last of the three pages without animation, so the swipe below begins there.
        vp.setCurrentItem(2, false);
        long t = SystemClock.uptimeMillis();
        // A press at x=700 released at x=50 within 50 ms is a leftward swipe past the last page,
        // which must lead to MainActivity.
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 700, 300, 0));
        vp.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 300, 0));
        assertEquals(MainActivity.class.getName(), nextStarted(pager).getComponent().getClassName());
    }

    @Test
    public void laterRunReachesMainThroughTheSplash() {
        // Saving "1" here marks the first run as over, so StartActivity goes to the splash instead
        // of the guide.
        com.solnelor.shouqianshou.utils.UserInfoUtils.saveFrist(RuntimeEnvironment.getApplication(), "1");
        StartActivity start = start(StartActivity.class);
        // 1100 ms is expected to pass StartActivity's delay; before the clock moves, nothing has
        // been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent splash = nextStarted(start);
        assertEquals(ShanYeActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(start.isFinishing());
        ShanYeActivity shanYe = start(ShanYeActivity.class, splash);
        // Moves the clock 100 ms past the splash's own delay, so its start of MainActivity has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ShanYeActivity.DELAY + 100));
        assertEquals(MainActivity.class.getName(), nextStarted(shanYe).getComponent().getClassName());
    }

    @Test
    public void startPictureSurvivesRecreationAndClosingWithinTheSecondStartsNothing() {
        com.solnelor.shouqianshou.utils.UserInfoUtils.saveFrist(RuntimeEnvironment.getApplication(), "1");
        // setup() takes the activity through create, start and resume; recreate() then rebuilds
        // it, and the picture must still come from start_image.
        ActivityController<StartActivity> turned = Robolectric.buildActivity(StartActivity.class).setup();
        turned.recreate();
        ImageView picture = turned.get().findViewById(R.id.ivGuideImage);
        assertTrue("blank picture", picture.getDrawable() != null);
        assertEquals(R.mipmap.start_image, shadowOf(picture.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(ShanYeActivity.class.getName(), nextStarted(turned.get()).getComponent().getClassName());

        // A second StartActivity is finished and destroyed before its delay runs out; after 1100
        // ms it must have started nothing, so closing it has to drop its pending start.
        ActivityController<StartActivity> closed = Robolectric.buildActivity(StartActivity.class).setup();
        closed.get().finish();
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(nextStarted(closed.get()));
    }

    @Test
    public void indexExtraPicksTheTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", MainActivity.CART);
        org.robolectric.android.controller.ActivityController<MainActivity> c =
                org.robolectric.Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = c.get();
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        assertEquals(R.id.main_tab_cart, tabs.getCheckedRadioButtonId());
        assertEquals(MainActivity.CART, YesOrNoLoadingOnstart.INDEX_ID);
        // The image URL prefix arrives later from the test server, so the test polls until it is
        // non-empty before comparing it with server.baseUrl() + "/qiniu/file/".
        waitFor(() -> !com.solnelor.shouqianshou.utils.UserInfoUtils.getQiNiuImgUrl(main).isEmpty());
        assertEquals(server.baseUrl() + "/qiniu/file/", com.solnelor.shouqianshou.utils.UserInfoUtils.getQiNiuImgUrl(main));
        // A new intent whose index "4" is a string must move the check on the same RadioGroup to
        // the mine tab.
        c.newIntent(new Intent().putExtra("index", "4"));
        assertEquals(R.id.main_tab_mine, tabs.getCheckedRadioButtonId());
    }
}
