/*
 * Adds the car group's routes to the caller's atlas: one activity and two services. Each is keyed
 * by its path as written and paired with a RouteMeta holding its type, class, lower-cased path and
 * the group name "car".
 */
package com.cyvatix.router.routes;

import com.cyvatix.car.activity.CarDetailsActivity;
import com.cyvatix.car.service.LikeServiceImpl;
import com.cyvatix.car.service.MainServiceImpl;
import com.cyvatix.router_annotation.model.RouteMeta;
import com.cyvatix.router_core.template.IRouteGroup;

import java.util.Map;

public class GTJHRouter_Group_car implements IRouteGroup {


    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/car/CarDetailsActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, CarDetailsActivity.class, "/car/cardetailsactivity", "car"));
        // This MainServiceImpl is the car package's class, not the dealer one.
        atlas.put("/car/mainService", RouteMeta.build(RouteMeta.Type.ISERVICE, MainServiceImpl.class, "/car/mainservice", "car"));
        atlas.put("/car/LikeServiceImpl", RouteMeta.build(RouteMeta.Type.ISERVICE, LikeServiceImpl.class, "/car/likeserviceimpl", "car"));
    }
}
