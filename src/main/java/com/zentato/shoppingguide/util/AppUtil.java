/*
 * Tells whether another app is installed by asking the package manager for its package info. init
 * must have run first, because the check uses the stored context.
 */
package com.zentato.shoppingguide.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用工具：检测其他应用是否已安装
 */
public class AppUtil {

    private static Context appContext;

    /**
     * The app's launcher hands its context over before any check runs.
     */
    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so the static field never
        // holds an activity.
        appContext = context.getApplicationContext();
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            appContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
