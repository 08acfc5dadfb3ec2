/*
 * Hands out one shared Gson instance, which Gson allows across threads.
 */
package com.cyvatix.common.util;

import com.google.gson.Gson;

/**
 * 共用一个Gson
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
