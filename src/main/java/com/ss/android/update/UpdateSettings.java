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

    private SharedPreferences prefs() {
        return AppContextHolder.getContext()
                .getSharedPreferences("update_settings.prefs", Context.MODE_PRIVATE);
    }

    public String getDefaultWhatsNew() {
        return prefs().getString(KEY_DEFAULT_WHATS_NEW, "");
    }

    /** The prompt of the known version was answered (closed or installed). */
    public void markHandled() {
        prefs().edit().putInt(KEY_HANDLED_VERSION, UpdateHelper.getInstance().getVersionCode()).apply();
    }

    public int getHandledVersionCode() {
        return prefs().getInt(KEY_HANDLED_VERSION, 0);
    }
}
