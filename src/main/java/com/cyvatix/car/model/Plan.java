package com.cyvatix.car.model;

/**
 * The buying plan of a car: an HTML fragment shown in a WebView.
 */
public class Plan {

    private String data;

    public String getData() {
        return data;
    }
}
