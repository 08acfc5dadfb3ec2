package com.cyvatix.router_annotation.model;

/**
 * One route of a group table: what the path leads to and how it is opened.
 */
public class RouteMeta {

    public enum Type {
        ACTIVITY,
        ISERVICE
    }

    private Type type;
    private Class<?> destination;
    private String path;
    private String group;

    public static RouteMeta build(Type type, Class<?> destination, String path, String group) {
        return new RouteMeta(type, destination, path, group);
    }

    public RouteMeta(Type type, Class<?> destination, String path, String group) {
        this.type = type;
        this.destination = destination;
        this.path = path;
        this.group = group;
    }

    public Type getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public String getPath() {
        return path;
    }

    public String getGroup() {
        return group;
    }
}
