package com.cyvatix.xygoodcar.mine.user.model;

/**
 * Holds a title, content and click count that can only be read, since nothing here sets them.
 */
public class Html {
    private String title;
    private String content;
    private int clicks;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getClicks() {
        return clicks;
    }
}
