package com.cyvatix.router_annotation.model;

/**
 * One route of a group table: what the path leads to and how it is opened. The tables also pass
 * the route's path and group; the router looks routes up by the path it is given.
 */
public class RouteMeta {

    public enum Type {
        ACTIVITY,
        ISERVICE
    }

    private Type type;
    private Class<?> destination;

    public static RouteMeta build(Type type, Class<?> destination, String path, String group) {
        return new RouteMeta(type, destination);
    }

    public RouteMeta(Type type, Class<?> destination) {
        this.type = type;
        this.destination = destination;
    }

    public Type getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }
}
