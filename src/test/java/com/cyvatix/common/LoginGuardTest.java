/*
 * Checks the login guard on activity starts while no user is logged in. A guarded screen, whether
 * started directly or through the router, is replaced by LoginActivity, which gets the target's
 * class name in the "extraIntent" extra. An unguarded screen starts unchanged and carries no such
 * extra.
 */
package com.cyvatix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvatix.AppTest;
import com.cyvatix.common.app.ProxyLoginActivity;
import com.cyvatix.router_core.GTJHRouter;
import com.cyvatix.xygoodcar.mine.user.activity.Appointment_LikeActivity;
import com.cyvatix.xygoodcar.mine.user.activity.FeedbackActivity;
import com.cyvatix.xygoodcar.mine.user.activity.LoginActivity;
import com.cyvatix.xygoodcar.mine.user.activity.MessageListActivity;

import org.junit.Test;

/** HookUtil: the screens of the IActivity table need a logged-in user. */
public class LoginGuardTest extends AppTest {

    /**
     * Each call removes the recorded start it returns, so the calls must follow the starts one for
     * one, in order.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void loggedOutGuardedScreensOpenLoginWithTheTarget() {
        ProxyLoginActivity from = open(ProxyLoginActivity.class);
        from.startActivity(new Intent(from, FeedbackActivity.class));
        Intent started = next(from);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), started.getStringExtra("extraIntent"));

        // A router start reaches the same guard. The LoginActivity that follow creates holds the
        // original target in its className field.
        GTJHRouter.getInstance().build("/user/Appointment_LikeActivity").navigation(from);
        LoginActivity login = follow(from, LoginActivity.class);
        assertEquals(Appointment_LikeActivity.class.getName(), login.className);

        // screens outside the table open as they are
        from.startActivity(new Intent(from, MessageListActivity.class));
        started = next(from);
        assertEquals(MessageListActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getStringExtra("extraIntent"));
    }
}
