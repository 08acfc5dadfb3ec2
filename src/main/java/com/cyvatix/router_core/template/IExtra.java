/*
 * Contract with two untyped hooks, one for view values and one for intent values.
 */
package com.cyvatix.router_core.template;

public interface IExtra {

    void loadViewValue(Object param);

    void loadIntentValue(Object param);
}
