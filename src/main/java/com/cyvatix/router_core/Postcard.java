/*
 * Pairs one route's metadata with a Bundle of extras and opens the route. A service route is
 * instantiated by reflection, and an activity route is started with an Intent carrying those
 * extras. Extras must be added before a navigation call, because getIntent copies them into the
 * Intent at that moment.
 */
package com.cyvatix.router_core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyvatix.router_annotation.model.RouteMeta;

/**
 * A found route plus the extras to open it with.
 */
public class Postcard {

    private RouteMeta routeMeta;
    private Bundle mBundle = new Bundle();

    public Postcard(RouteMeta routeMeta) {
        this.routeMeta = routeMeta;
    }

    /**
     * Returns this so extras can be chained before navigation; a repeated key overwrites the
     * earlier value.
     */
    public Postcard withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    /**
     * A service route gives a new instance on every call; an activity route is started from the
     * application context.
     */
    public Object navigation() {
        return navigation(GTJHRouter.getApplication());
    }

    public Object navigation(Context context) {
        switch (routeMeta.getType()) {
            case ISERVICE:
                try {
                    // Needs a no-argument constructor the caller can reach; any reflection failure
                    // is rethrown as an unchecked exception.
                    return routeMeta.getDestination().newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            case ACTIVITY:
                Intent intent = getIntent(context);
                // Starting an activity from a context that is not an activity, such as the
                // application context, needs FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                break;
        }
        // Activity routes, and any type the switch does not handle, return null.
        return null;
    }

    public void navigation(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    private Intent getIntent(Context context) {
        Intent intent = new Intent(context, routeMeta.getDestination());
        intent.putExtras(mBundle);
        return intent;
    }
}
