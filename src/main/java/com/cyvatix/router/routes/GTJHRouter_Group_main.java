/*
 * Adds the "main" group's routes: MainActivity as an activity, plus the new-car and message-list
 * implementations as ISERVICE entries. Keys are the paths as written, e.g. /main/newCarService,
 * and each RouteMeta carries the lower-cased form, /main/newcarservice, along with the group name.
 */
package com.cyvatix.router.routes;

import com.cyvatix.router_annotation.model.RouteMeta;
import com.cyvatix.router_core.template.IRouteGroup;
import com.cyvatix.xygoodcar.MainActivity;
import com.cyvatix.xygoodcar.service.MessageListServiceImpl;
import com.cyvatix.xygoodcar.service.NewCarServiceImpl;

import java.util.Map;

public class GTJHRouter_Group_main implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/main/MainActivity", RouteMeta.build(RouteMeta.Type.ACTIVITY, MainActivity.class, "/main/mainactivity","main"));
        atlas.put("/main/newCarService", RouteMeta.build(RouteMeta.Type.ISERVICE, NewCarServiceImpl.class, "/main/newcarservice","main"));
        atlas.put("/main/messageListService", RouteMeta.build(RouteMeta.Type.ISERVICE, MessageListServiceImpl.class, "/main/messagelistservice","main"));
    }
}
