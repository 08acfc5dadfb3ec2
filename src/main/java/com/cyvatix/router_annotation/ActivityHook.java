/*
 * Marker annotation with no members; lacking @Retention, it gets CLASS retention by default.
 */
package com.cyvatix.router_annotation;

public @interface ActivityHook {
}
