/*
 * Reads, writes and removes string values in the private "config" preferences file of the given
 * context.
 */
package com.cyvatix.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取字符串
 */
public class SPUtil {

    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回""
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void add(Context context, String key, String value) {
        // apply updates memory at once and writes to disk asynchronously, so a read right after
        // already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static void clear(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
