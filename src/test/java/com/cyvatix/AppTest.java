package com.cyvatix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvatix.common.app.MyApplication;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.activity.LoginActivity;
import com.cyvatix.stubserver.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the stand-in API server runs in-process and api.base points the app's
 * HTTP layer at it; the logged-in user (a static) is reset after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ApiServer server;

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("api.base", server.base());
    }

    @After
    public void logOut() throws ReflectiveOperationException {
        // ButterKnife re-enables clicks by a posted runnable, which a test's end may drop
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        MyApplication.getApplication().user = null;
    }

    /** Starts an activity as the system would and keeps it for teardown. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(MyApplication.getApplication(), cls));
    }

    /** Opens the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        assertTrue("started " + next.getComponent(), expected.getName().equals(next.getComponent().getClassName()));
        return open(expected, next);
    }

    /** Logs in through LoginActivity as a user does: the code is read off the server ("the SMS"). */
    protected LoginActivity login(String mobile) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        login.findViewById(R.id.btn_get_code).performClick();
        waitFor("sms code", () -> server.lastCode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(server.lastCode(mobile));
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login", () -> MyApplication.getApplication().user != null
                && mobile.equals(MyApplication.getApplication().user.getPhone()));
        return login;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A finger pulls the layout down far and lets go. */
    protected static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 900, 0));
        idle();
    }

    /** Grants the location permission and puts the phone at (lng, lat). */
    protected static void locate(double lng, double lat) {
        shadowOf(MyApplication.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(lng);
        l.setLatitude(lat);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) MyApplication.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from another thread). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** All texts shown in a view tree, in order. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }
}
