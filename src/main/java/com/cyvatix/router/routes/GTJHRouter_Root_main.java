/*
 * Maps three group names, init, main and user, to their group classes; each key matches the group
 * name carried by that group's RouteMeta entries.
 */
package com.cyvatix.router.routes;

import com.cyvatix.router_core.template.IRouteGroup;
import com.cyvatix.router_core.template.IRouteRoot;

import java.util.Map;

public class GTJHRouter_Root_main implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("init", GTJHRouter_Group_init.class);
        routes.put("main", GTJHRouter_Group_main.class);
        routes.put("user", GTJHRouter_Group_user.class);
    }
}
