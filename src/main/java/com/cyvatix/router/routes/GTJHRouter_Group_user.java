/*
 * Adds the "user" group's four routes, two activities and then two services. Each is keyed by its
 * path as written and paired with a RouteMeta holding its type, class, lower-cased path and group
 * "user".
 */
package com.cyvatix.router.routes;

import com.cyvatix.router_annotation.model.RouteMeta;
import com.cyvatix.router_core.template.IRouteGroup;
import com.cyvatix.xygoodcar.mine.user.activity.Appointment_LikeActivity;
import com.cyvatix.xygoodcar.mine.user.activity.MessageListActivity;
import com.cyvatix.xygoodcar.mine.user.service.MainServiceImpl;
import com.cyvatix.xygoodcar.mine.user.service.UserServiceImpl;

import java.util.Map;

public class GTJHRouter_Group_user implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/user/MessageListActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, MessageListActivity.class, "/user/messagelistactivity","user"));
        atlas.put("/user/Appointment_LikeActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, Appointment_LikeActivity.class, "/user/appointment_likeactivity","user"));
        // This MainServiceImpl is the user service package's class; the car and dealer groups
        // register their own classes of the same simple name.
        atlas.put("/user/mainService", RouteMeta.build(RouteMeta.Type.ISERVICE, MainServiceImpl.class, "/user/mainservice","user"));
        atlas.put("/user/UserServiceImpl", RouteMeta.build(RouteMeta.Type.ISERVICE, UserServiceImpl.class, "/user/userserviceimpl","user"));
    }
}
