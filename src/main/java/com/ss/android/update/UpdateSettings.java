/*
 * Stores the update prompt's user-facing state in a private SharedPreferences file that is looked
 * up again on each call, so the singleton itself carries nothing besides that lookup. markHandled
 * records the version code UpdateHelper currently knows, which getHandledVersionCode later
 * returns. The install-permission state combines a live platform check with a stored flag.
 */
package com.ss.android.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ultraman.app.AppContextHolder;

/**
 * The update prompt's settings, kept in the updater's preferences: the default "what's new" text
 * (used when the server sends none) and the version whose prompt the user has handled.
 */
public class UpdateSettings {

    static final String KEY_DEFAULT_WHATS_NEW = "default_whats_new";
    static final String KEY_HANDLED_VERSION = "handled_version_code";
    static final String KEY_AUTO_DOWNLOAD = "auto_download_opt_in";
    static final String KEY_PERMISSION_CHECKED = "install_permission_checked";

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UpdateSettings instance;

    public static UpdateSettings getInstance() {
        if (instance == null) {
            synchronized (UpdateSettings.class) {
                if (instance == null) {
                    instance = new UpdateSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up through the application context on every call; writes use apply, so they reach
     * disk asynchronously while reads in the same process already see them.
     */
    private SharedPreferences prefs() {
        return AppContextHolder.getContext()
                .getSharedPreferences("update_settings.prefs", Context.MODE_PRIVATE);
    }

    public String getDefaultWhatsNew() {
        return prefs().getString(KEY_DEFAULT_WHATS_NEW, "");
    }

    /** The prompt of the known version was answered (closed or installed). */
    public void markHandled() {
        // When no newer version is known, the code written is 0, the same as the read default.
        prefs().edit().putInt(KEY_HANDLED_VERSION, UpdateHelper.getInstance().getVersionCode()).apply();
    }

    /** The user's choice to have the next update downloaded by itself (on by default). */
    public boolean isAutoDownloadOptIn() {
        return prefs().getBoolean(KEY_AUTO_DOWNLOAD, true);
    }

    public void setAutoDownloadOptIn(boolean optIn) {
        prefs().edit().putBoolean(KEY_AUTO_DOWNLOAD, optIn).apply();
    }

    /** The install-permission row shows while the app may not install packages. */
    public boolean isPermissionShown() {
        Context context = AppContextHolder.getContext();
        // Below Android 8.0 (API 26) this is always false, because canRequestPackageInstalls is
        // only asked from O on.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls();
    }

    public boolean isPermissionChecked() {
        return prefs().getBoolean(KEY_PERMISSION_CHECKED, false);
    }

    public void setPermissionChecked(boolean checked) {
        prefs().edit().putBoolean(KEY_PERMISSION_CHECKED, checked).apply();
    }

    /** 1: the user agreed to allow installing, 2: not. */
    public int getPermissionStatus() {
        // Stays 2 until setPermissionChecked(true) is stored, since the flag defaults to false.
        return isPermissionChecked() ? 1 : 2;
    }

    public String getPermissionHint() {
        return AppContextHolder.getContext().getString(R.string.update_permission_hint);
    }

    public int getHandledVersionCode() {
        return prefs().getInt(KEY_HANDLED_VERSION, 0);
    }
}
