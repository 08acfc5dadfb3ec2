/*
 * Adds two activity routes, CarPlaceActivity and LoginActivity, under group "init". The atlas key
 * keeps the path's mixed case (/init/loginActivity), while the RouteMeta gets it lower-cased.
 */
package com.cyvatix.router.routes;

import com.cyvatix.router_annotation.model.RouteMeta;
import com.cyvatix.router_core.template.IRouteGroup;
import com.cyvatix.xygoodcar.mine.user.activity.CarPlaceActivity;
import com.cyvatix.xygoodcar.mine.user.activity.LoginActivity;

import java.util.Map;

public class GTJHRouter_Group_init implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/init/CarPlaceActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, CarPlaceActivity.class, "/init/carplaceactivity","init"));
        atlas.put("/init/loginActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, LoginActivity.class, "/init/loginactivity","init"));
    }
}
