/*
 * Reads the value stored under a key in the application's manifest meta-data. It returns the
 * caller's default when the bundle or key is absent or when the package lookup fails with
 * NameNotFoundException.
 */
package com.bytedance.ultraman.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.bytedance.ultraman.app.AppContextHolder;

public class MetaDataUtils {
    private static Handler mainHandler;

    public static String getMetaDataValue(String key, String defaultValue) {
        Context context = AppContextHolder.getContext();
        Object value = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                value = appInfo.metaData.get(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Values that are not strings are converted with String.valueOf, so an integer meta-data
        // value of 3 comes back as "3".
        return value == null ? defaultValue : String.valueOf(value);
    }
}
