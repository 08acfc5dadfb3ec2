package com.cyvatix.xygoodcar.model;

import com.cyvatix.common.util.Constans;

/**
 * One home banner as /index/ad sends it; also cached as JSON, so fields keep the server names.
 */
public class Banner {

    private String url;
    private String title;
    private String image;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    // The server sends the path relative to the image host of the home API.
    public String getImage() {
        return Constans.REQUEST_IMAGE_URL + image;
    }
}
