/*
 * Contract whose one method puts RouteMeta entries, keyed by string, into a caller-supplied map.
 */
package com.cyvatix.router_core.template;

import com.cyvatix.router_annotation.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {

    void loadInto(Map<String, RouteMeta> routes);
}
