/*
 * Detail of one booking: status, service name, creation time, store cover, store name and address,
 * car type and engine info, and the store's coordinates, all kept as strings.
 */
package com.cyvatix.xygoodcar.mine.user.model;

/**
 * 预约详情：门店、车辆与服务信息
 */
public class YuYueDetailBean {

    private String status;
    private String service_name;
    private String createtime;
    private String cover;
    private String store_name;
    private String address;
    private String type_info;
    private String engine_info;
    /**
     * Longitude and latitude arrive as text, so they must be parsed to numbers before use on a map
     * or in a distance calculation; an empty or missing value fails that parse.
     */
    private String s_longitude;
    private String s_latitude;

    public String getStatus() {
        return status;
    }

    public String getService_name() {
        return service_name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCover() {
        return cover;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getAddress() {
        return address;
    }

    public String getType_info() {
        return type_info;
    }

    public String getEngine_info() {
        return engine_info;
    }

    public String getS_longitude() {
        return s_longitude;
    }

    public String getS_latitude() {
        return s_latitude;
    }
}
