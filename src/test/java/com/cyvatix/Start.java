/*
 * Drives the app end to end under Robolectric with native graphics. It starts the API server from
 * com.cyvatix.stubserver, puts its base address in the api.base system property, builds the
 * launcher activity and then follows the chain of activities each screen starts. For each screen
 * it waits until that screen starts another activity or the wait runs out, then dumps the visible
 * view tree to standard output and writes a PNG. The loop ends after five screens or at the first
 * screen that starts nothing, and the server is stopped only if the test body completes without
 * throwing.
 */
package com.cyvatix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvatix.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import java.time.Duration;

/**
 * Starts the app as its users do (README: the start command): the stand-in server runs, api.base
 * points at it, the launcher activity from the manifest opens, and each screen that the app
 * starts is followed; the view tree of each (ids and texts) is printed and a screenshot saved
 * in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(Integer.getInteger("port", 0));
        System.setProperty("api.base", server.base());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(intent);
        // At most five screens are visited; activity becomes null when a screen started nothing,
        // which also ends the loop.
        for (int screen = 0; screen < 5 && activity != null; screen++) {
            Intent next = null;
            // Polls up to 50 times. Each round sleeps 20 ms of real time so background threads can
            // deliver, then advances the main looper by 100 ms, so a screen gets about 1 s of real
            // time and 5 s of looper time before it counts as final.
            for (int step = 0; step < 50 && next == null; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // getNextStartedActivity also removes the intent from the shadow's queue, so each
                // started screen is followed once.
                next = shadowOf(activity).getNextStartedActivity();
            }
            print(activity);
            save(activity, screen);
            activity = next == null ? null : launch(next);
        }
        server.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly, since the class is loaded by that name; a
        // class that is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void save(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing into a Canvas gives real pixels here only because the class runs in native
        // graphics mode.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree, so the dump
        // lists only what can be seen.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : "#" + name(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View view) {
        try {
            // An id with no resource entry makes this lookup throw, and the raw number is printed
            // instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
