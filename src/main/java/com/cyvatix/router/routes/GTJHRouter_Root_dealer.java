/*
 * Maps the group name "dealer" to GTJHRouter_Group_dealer, whose loadInto supplies the dealer
 * group's single route.
 */
package com.cyvatix.router.routes;

import com.cyvatix.router_core.template.IRouteGroup;
import com.cyvatix.router_core.template.IRouteRoot;

import java.util.Map;

public class GTJHRouter_Root_dealer implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("dealer", GTJHRouter_Group_dealer.class);
    }
}
