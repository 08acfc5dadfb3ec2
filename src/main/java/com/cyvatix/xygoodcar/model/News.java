package com.cyvatix.xygoodcar.model;

import com.cyvatix.common.util.Constans;

/**
 * One news entry of the home list as /index/newslist sends it.
 */
public class News {

    private String cover;
    private String title;
    private String content;
    private int clicks;
    private String url;

    // The server sends the path relative to the image host of the home API.
    public String getCover() {
        return Constans.REQUEST_IMAGE_URL + cover;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getClicks() {
        return clicks;
    }

    public String getUrl() {
        return url;
    }
}
