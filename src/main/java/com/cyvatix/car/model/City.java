/*
 * Holds one city group from the city-list request: a mark string and its cities, each with an id
 * and a name; only getters are exposed.
 */
package com.cyvatix.car.model;

import java.util.List;

public class City {

    private String mark;
    private List<CityInfo> list;

    public String getMark() {
        return mark;
    }

    public List<CityInfo> getList() {
        return list;
    }

    public class CityInfo {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
