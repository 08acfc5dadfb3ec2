/*
 * Holds two URL strings, qrcode_url and poster_url. Each has a getter and a setter that pass the
 * value through unchanged, and both stay null until set.
 */
package com.cyvatix.xygoodcar.mine.user.model;

public class ShareBean {

    private String qrcode_url;
    private String poster_url;

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }
}
