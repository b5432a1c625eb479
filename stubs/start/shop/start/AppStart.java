/*
 * The start command's runner (not a test): runs the app in its host, Robolectric, against the
 * shop server stand-in started in-process. Launches the manifest's launcher activity, follows the
 * start chain as a user would (on a first run it swipes through the guide), waits for the main
 * screen's data, prints what the screen shows and saves a picture of it to target/main-screen.png.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dtest.quiet=false
 *      -Drobolectric.graphicsMode=NATIVE
 */
package shop.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnelor.shouqianshou.AppTestBase;
import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import shop.server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.startFresh();
        AppTestBase.nameNetworks();
        System.out.println("shop server stand-in on " + server.baseUrl());
        Activity current = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int step = 0; step < 10 && !(current instanceof MainActivity); step++) {
            System.out.println("screen: " + current.getClass().getSimpleName());
            ViewPager guide = current.findViewById(R.id.vp_activity);
            if (guide != null && guide.getAdapter() != null) {
                swipeThrough(guide);
            }
            Intent next = null;
            for (int i = 0; i < 50 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next == null) {
                throw new IllegalStateException(current.getClass().getSimpleName() + " started nothing");
            }
            current = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("screen: " + current.getClass().getSimpleName());
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View root = current.getWindow().getDecorView();
        System.out.println("---- the main screen shows ----");
        print(root);
        save(root, new File("target/main-screen.png"));
        System.out.println("picture: target/main-screen.png");
    }

    private static void swipeThrough(ViewPager guide) {
        for (int page = 0; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        long t = SystemClock.uptimeMillis();
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 700, 300, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 300, 0));
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
