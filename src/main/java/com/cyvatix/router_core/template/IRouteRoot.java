/*
 * Contract that fills the given map with string keys pointing to IRouteGroup implementation
 * classes, not instances.
 */
package com.cyvatix.router_core.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
