/*
 * Writes debug-level log lines, under the ShoppingGuide tag unless the caller gives its own tag.
 */
package com.zentato.shoppingguide.util;

import android.util.Log;

/**
 * 日志工具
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
