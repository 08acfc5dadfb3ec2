package com.cyvatix.xygoodcar.model;

import com.cyvatix.common.util.Constans;

/**
 * One brand of the home grid as /index/brandlist sends it.
 */
public class Brand {

    private int id;
    private String name;
    private String pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    // The server sends the path relative to the image host of the home API.
    public String getPic() {
        return Constans.REQUEST_IMAGE_URL + pic;
    }
}
