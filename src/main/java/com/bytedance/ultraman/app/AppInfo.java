/*
 * Builds a single AppInfo lazily from AppContextHolder's context and serves the stored values
 * through the AppInfoProvider getters. Every field is computed once in the constructor and never
 * changes. A missing package entry or missing meta-data leaves defaults in place rather than
 * failing.
 */
package com.bytedance.ultraman.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's identity, read once from the manifest: the package's version, the application label,
 * the debuggable flag, and the meta-data "APP_ID", "CHANNEL" and "UPDATE_VERSION_CODE".
 */
public class AppInfo implements AppInfoProvider {
    /**
     * volatile pairs with the double check in getInstatnce, so other threads see a fully built
     * instance.
     */
    private static volatile AppInfo sInstance;

    private final String aid;
    private final String appName;
    private final String channel;
    private final int versionCode;
    private final String versionName;
    private final long updateVersionCode;
    private final boolean apkDebuggable;

    private AppInfo(Context context) {
        ApplicationInfo app = context.getApplicationInfo();
        Bundle meta = null;
        int code = 0;
        String name = "";
        // NameNotFoundException is swallowed, leaving the version code at 0, the version name as
        // "" and the meta-data empty.
        try {
            PackageManager pm = context.getPackageManager();
            meta = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
            name = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // metaData is null when the manifest has no meta-data entries, and the empty Bundle lets
        // the reads below skip null checks.
        if (meta == null) {
            meta = new Bundle();
        }
        // String.valueOf turns a missing key into the text "null" and a numeric value into its
        // digits.
        aid = String.valueOf(meta.get("APP_ID"));
        channel = String.valueOf(meta.get("CHANNEL"));
        Object update = meta.get("UPDATE_VERSION_CODE");
        // Falls back to versionCode when the key is absent, while a value that is not a whole
        // number makes parseLong throw NumberFormatException out of the constructor.
        updateVersionCode = update == null ? code : Long.parseLong(String.valueOf(update));
        appName = String.valueOf(app.loadLabel(context.getPackageManager()));
        apkDebuggable = (app.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        versionCode = code;
        versionName = name;
    }

    public static AppInfo getInstatnce() {
        if (sInstance == null) {
            synchronized (AppInfo.class) {
                if (sInstance == null) {
                    // If this runs during attach, AppContextHolder hands over the base context
                    // instead of the Application.
                    sInstance = new AppInfo(AppContextHolder.getContext());
                }
            }
        }
        return sInstance;
    }

    @Override
    public String getAid() {
        return aid;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public long getUpdateVersionCode() {
        return updateVersionCode;
    }

    public boolean isApkDebuggable() {
        return apkDebuggable;
    }

    /** The version as the SDKs report it: the same as the package's. */
    public int getSSVersionCode() {
        return versionCode;
    }

    public String getSSVersionName() {
        return versionName;
    }
}
