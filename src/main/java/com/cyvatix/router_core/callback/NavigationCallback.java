package com.cyvatix.router_core.callback;

import com.cyvatix.router_core.Postcard;

/**
 * Callback you can known what happened!
 * Maybe jump to target page, maybe lost.
 */
public interface NavigationCallback {

    /**
     * Reports the outcome of one navigation: route found, route lost, or arrival.
     */
    void onFound(Postcard postcard);
    void onLost(Postcard postcard);
    void onArrival(Postcard postcard);
}
