/*
 * Wraps the store list; each entry carries id, name, address, cover and distance, all as strings.
 */
package com.cyvatix.xygoodcar.mine.user.model;

import java.util.List;

/**
 * 门店列表，distance 为到所给位置的距离（km）
 */
public class PlaceListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String address;
        private String cover;
        /**
         * Kept as text, so sorting or comparing by distance needs parsing first; compared as
         * strings, "10" would come before "9".
         */
        private String distance;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCover() {
            return cover;
        }

        public String getDistance() {
            return distance;
        }
    }
}
