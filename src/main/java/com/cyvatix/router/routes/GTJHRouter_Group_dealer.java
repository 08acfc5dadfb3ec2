/*
 * Adds the single dealer route to the atlas: /dealer/mainService maps to the dealer
 * MainServiceImpl as an ISERVICE entry in group "dealer".
 */
package com.cyvatix.router.routes;

import com.cyvatix.dealer.service.MainServiceImpl;
import com.cyvatix.router_annotation.model.RouteMeta;
import com.cyvatix.router_core.template.IRouteGroup;

import java.util.Map;

public class GTJHRouter_Group_dealer implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/dealer/mainService", RouteMeta.build(RouteMeta.Type.ISERVICE, MainServiceImpl.class, "/dealer/mainservice","dealer"));
    }
}
