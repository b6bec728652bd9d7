/*
 * Writes debug-level log lines under the shared ShoppingGuide tag, or under a tag the caller
 * gives.
 */
package com.dravevia.shoppingguide.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
