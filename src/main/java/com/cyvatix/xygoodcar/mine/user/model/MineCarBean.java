/*
 * Holds one car record as ten String fields, each with a plain getter and setter that store and
 * return the value unchanged. Flag-like and number-like fields such as is_default, production_year
 * and driven_distance are strings too, so any parsing or validation is left to callers.
 */
package com.cyvatix.xygoodcar.mine.user.model;

public class MineCarBean {

    /**
     * Every field starts null until its setter runs.
     */
    private String id;
    private String brand_id;
    private String engine_info;
    private String production_year;
    private String type_info;
    private String driven_distance;
    private String time_road;
    /**
     * This is a String rather than a boolean, so checks must compare against the exact text the
     * data carries.
     */
    private String is_default;
    private String brand_name;


    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getEngine_info() {
        return engine_info;
    }

    public void setEngine_info(String engine_info) {
        this.engine_info = engine_info;
    }

    public String getProduction_year() {
        return production_year;
    }

    public void setProduction_year(String production_year) {
        this.production_year = production_year;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public String getDriven_distance() {
        return driven_distance;
    }

    public void setDriven_distance(String driven_distance) {
        this.driven_distance = driven_distance;
    }

    public String getTime_road() {
        return time_road;
    }

    public void setTime_road(String time_road) {
        this.time_road = time_road;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
