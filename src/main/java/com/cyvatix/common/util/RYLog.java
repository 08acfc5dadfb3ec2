/*
 * Logs any object at error level under one fixed tag.
 */
package com.cyvatix.common.util;

import android.util.Log;

/**
 * 日志
 */
public class RYLog {

    private static final String TAG = "RYLog";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
