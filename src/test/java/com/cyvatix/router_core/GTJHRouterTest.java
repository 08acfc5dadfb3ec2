/*
 * Runs GTJHRouter on its route tables. Activity routes start their activity, and their extras are
 * injected into its fields. A for-result route carries its request code. Service routes build a
 * new object on each navigation, and an unknown path fails as soon as build is called. Paths have
 * the form "/group/Name", and both parts must match exactly.
 */
package com.cyvatix.router_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvatix.AppTest;
import com.cyvatix.car.activity.CarDetailsActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ProxyLoginActivity;
import com.cyvatix.common.service.IMainService;
import com.cyvatix.router_core.exception.NoRouteFoundException;
import com.cyvatix.xygoodcar.mine.user.activity.CarPlaceActivity;
import com.cyvatix.xygoodcar.mine.user.activity.MessageListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The router on the committed route tables. */
public class GTJHRouterTest extends AppTest {

    @Test
    public void activityRouteStartsWithItsExtrasWhichAreInjected() {
        ProxyLoginActivity from = open(ProxyLoginActivity.class);
        // withInt puts id 8 into the intent. Once follow has created CarDetailsActivity, its id
        // field holds 8, so the extra was injected into the field.
        GTJHRouter.getInstance().build("/car/CarDetailsActivity").withInt("id", 8).navigation(from);
        CarDetailsActivity details = follow(from, CarDetailsActivity.class);
        assertEquals(8, details.id);

        // without an activity to start from, the route starts a new task
        GTJHRouter.getInstance().build("/user/MessageListActivity").navigation();
        Intent next = shadowOf(MyApplication.getApplication()).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void activityRouteForResultCarriesTheRequestCode() {
        ProxyLoginActivity from = open(ProxyLoginActivity.class);
        // navigation(from, 3) starts for a result, so the start shows up in the for-result record
        // with request code 3 next to the type extra of 1.
        GTJHRouter.getInstance().build("/init/CarPlaceActivity").withInt("type", 1).navigation(from, 3);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CarPlaceActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3, started.requestCode);
        assertEquals(1, started.intent.getIntExtra("type", 0));
    }

    @Test
    public void serviceRouteGivesANewInstanceEachCall() {
        // Two navigations to the same service path return different objects, so no instance is
        // kept between calls.
        Object first = GTJHRouter.getInstance().build("/car/mainService").navigation();
        Object second = GTJHRouter.getInstance().build("/car/mainService").navigation();
        assertTrue(first instanceof IMainService);
        assertNotSame(first, second);
    }

    @Test
    public void unknownPathThrowsNoRouteFound() {
        // The exception comes from build itself, before any navigation. The first path has a known
        // group but an unknown name; the second has an unknown group.
        assertThrows(NoRouteFoundException.class, () -> GTJHRouter.getInstance().build("/car/NoSuchActivity"));
        assertThrows(NoRouteFoundException.class, () -> GTJHRouter.getInstance().build("/nogroup/MainActivity"));
        // the lookup keeps the path's case
        assertThrows(NoRouteFoundException.class, () -> GTJHRouter.getInstance().build("/car/cardetailsactivity"));
    }
}
