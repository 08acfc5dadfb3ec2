/*
 * One contact with id, name and mobile; is_default is kept as a string, so callers compare its
 * text rather than test a boolean.
 */
package com.cyvatix.xygoodcar.mine.user.model;

/**
 * 联系人
 */
public class PersonListBean {

    private String id;
    private String name;
    private String mobile;
    private String is_default;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIs_default() {
        return is_default;
    }
}
