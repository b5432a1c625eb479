package com.solnelor.shouqianshou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import shop.server.ShopServer;
import solnelor.com.asyhttp.AsyHttpClicenUtils;

/** The app in Robolectric against a freshly seeded shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShopServer server;

    /** Requests of the app's HTTP client from submission until their answer is posted. */
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    /** The HTTP client's pool, counting its requests. */
    private static final class CountingPool extends ThreadPoolExecutor {
        CountingPool() {
            super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        @Override
        public void execute(Runnable command) {
            REQUESTS.incrementAndGet();
            super.execute(command);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            REQUESTS.decrementAndGet();
        }
    }

    @Before
    public void startServer() {
        server = ShopServer.startFresh();
        nameNetworks();
        AsyncHttpClient client = ReflectionHelpers.getStaticField(
                AsyHttpClicenUtils.class, "CLIENT");
        if (!(client.getThreadPool() instanceof CountingPool)) {
            client.setThreadPool(new CountingPool());
        }
    }

    /** Robolectric's network infos carry no type name, which a device gives; the app compares it with "WIFI". */
    public static void nameNetworks() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /**
     * What this test's screens leave behind: they stay registered with the default EventBus (the
     * next test gets a new one), and banner timers (java.util.Timer) would post into the next
     * test's main looper (every timer thread's queue is ended).
     */
    @After
    public void endLeftovers() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().equals("java.util.TimerThread")) {
                Field queueField = t.getClass().getDeclaredField("queue");
                queueField.setAccessible(true);
                Object queue = queueField.get(t);
                Field more = t.getClass().getDeclaredField("newTasksMayBeScheduled");
                more.setAccessible(true);
                Method clear = queue.getClass().getDeclaredMethod("clear");
                clear.setAccessible(true);
                synchronized (queue) {
                    more.setBoolean(t, false);
                    clear.invoke(queue);
                    queue.notify();
                }
            }
        }
    }

    /**
     * Runs the main looper until the condition holds and no request is still on its way (so a late
     * answer cannot change the screen after the check); fails after 10 s.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (REQUESTS.get() > 0 || !condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Logs user id in as the app does after a sign-in answer. */
    protected static void loginAs(String id) {
        UserInfoUtils.setId(RuntimeEnvironment.getApplication(), id);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** All text shown under the view, one line each, for assertions on what a screen shows. */
    protected static String textOf(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
