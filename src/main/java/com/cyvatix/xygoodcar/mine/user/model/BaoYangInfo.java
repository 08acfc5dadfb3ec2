/*
 * Default car and contact for the maintenance booking; with no setters or constructor, both stay
 * null unless they are set by reflection, as a JSON parser does.
 */
package com.cyvatix.xygoodcar.mine.user.model;

/**
 * 预约保养页的默认车辆与默认联系人
 */
public class BaoYangInfo {

    private MineCarBean default_car;
    private PersonListBean contact_info;

    public MineCarBean getDefault_car() {
        return default_car;
    }

    public PersonListBean getContact_info() {
        return contact_info;
    }
}
