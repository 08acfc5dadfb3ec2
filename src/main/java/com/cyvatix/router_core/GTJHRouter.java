package com.cyvatix.router_core;

import android.app.Activity;
import android.app.Application;

import com.cyvatix.router_annotation.model.RouteMeta;
import com.cyvatix.router_core.exception.NoRouteFoundException;
import com.cyvatix.router_core.template.IActivity;
import com.cyvatix.router_core.template.IExtra;
import com.cyvatix.router_core.template.IRouteGroup;
import com.cyvatix.router_core.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the generated tables in com.cyvatix.router.routes by their names: GTJHRouter_Root_<module>
 * maps a group to its group class, a group maps a path to its RouteMeta, GTJHRouter_Activity_main
 * lists the activities that need a login.
 */
public class GTJHRouter {

    private static final String ROUTE_ROOT_PAKCAGE = "com.cyvatix.router.routes";
    private static final String ROOT_PREFIX = ROUTE_ROOT_PAKCAGE + ".GTJHRouter_Root_";
    private static final String ACTIVITY_TABLE = ROUTE_ROOT_PAKCAGE + ".GTJHRouter_Activity_main";
    private static final String EXTRA_SUFFIX = "_Activity";
    private static final String[] MODULES = {"main", "car", "dealer"};

    private static GTJHRouter instance;
    private static Application mContext;

    /**
     * Groups not loaded yet; a group leaves this map once its routes are in routes.
     */
    private Map<String, Class<? extends IRouteGroup>> groupIndex = new HashMap<>();
    private Map<String, RouteMeta> routes = new HashMap<>();
    private Map<String, Class> activitys = new HashMap<>();

    public static void init(Application application) {
        mContext = application;
        getInstance().loadInfo();
    }

    public static GTJHRouter getInstance() {
        if (instance == null) {
            instance = new GTJHRouter();
        }
        return instance;
    }

    static Application getApplication() {
        return mContext;
    }

    private void loadInfo() {
        try {
            for (String module : MODULES) {
                IRouteRoot root = (IRouteRoot) Class.forName(ROOT_PREFIX + module).newInstance();
                root.loadInto(groupIndex);
            }
            IActivity activity = (IActivity) Class.forName(ACTIVITY_TABLE).newInstance();
            activity.loadInto(activitys);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the routes of one group now; other groups load on their first build().
     */
    public void initGroup(String group) {
        Class<? extends IRouteGroup> groupClass = groupIndex.remove(group);
        if (groupClass == null) {
            return;
        }
        try {
            groupClass.newInstance().loadInto(routes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Postcard build(String path) {
        RouteMeta routeMeta = routes.get(path);
        if (routeMeta == null) {
            // The group is the first segment of the path: "/car/mainService" -> "car".
            initGroup(path.substring(1, path.indexOf("/", 1)));
            routeMeta = routes.get(path);
        }
        if (routeMeta == null) {
            throw new NoRouteFoundException("没有找到路由: " + path);
        }
        return new Postcard(routeMeta);
    }

    /**
     * The activities that need a logged-in user, by simple class name.
     */
    public Map<String, Class> getActivityHooks() {
        return activitys;
    }

    /**
     * Fills the @Extra fields of an activity from its intent through <ActivityClass>_Activity;
     * activities without @Extra fields have no such class.
     */
    public void inject(Activity activity) {
        Class<?> extraClass;
        try {
            extraClass = Class.forName(activity.getClass().getName() + EXTRA_SUFFIX);
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            ((IExtra) extraClass.newInstance()).loadIntentValue(activity);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
