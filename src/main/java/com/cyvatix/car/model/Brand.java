/*
 * Holds one brand group from the brand-list request: a mark string and the brands under it. Each
 * BrandInfo is a non-static inner class, so every instance is tied to an enclosing Brand and
 * carries an id, a name and a picture path.
 */
package com.cyvatix.car.model;

import java.util.List;

public class Brand {

    private String mark;
    private List<BrandInfo> list;

    public String getMark() {
        return mark;
    }

    public List<BrandInfo> getList() {
        return list;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setList(List<BrandInfo> list) {
        this.list = list;
    }

    public class BrandInfo{

        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        // The server sends the picture path relative to the image host.
        public String getPic() {
            // The host prefix is added on every call, so the field itself keeps the relative path;
            // the path is joined as-is, so it needs its own leading slash.
            return "http://image.autoshop.example" + pic;
        }
    }
}
