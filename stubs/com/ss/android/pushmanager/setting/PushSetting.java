// Stand-in for the push SDK's local switches (maker's SDK, not served by any registry): whether
// push is on (default on) and whether its service may go to the foreground (default off), kept in
// SharedPreferences "push_setting".
package com.ss.android.pushmanager.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.android.message.AppProvider;

public final class PushSetting {
    private static volatile PushSetting instance;
    private final SharedPreferences prefs;

    private PushSetting(Context context) {
        prefs = context.getSharedPreferences("push_setting", Context.MODE_PRIVATE);
    }

    public static PushSetting getInstance() {
        if (instance == null) {
            synchronized (PushSetting.class) {
                if (instance == null) instance = new PushSetting(AppProvider.getApp());
            }
        }
        return instance;
    }

    public boolean isPushEnabled() {
        return prefs.getBoolean("push_enabled", true);
    }

    public void setPushEnabled(boolean enabled) {
        prefs.edit().putBoolean("push_enabled", enabled).apply();
    }

    public boolean isForegroundEnabled() {
        return prefs.getBoolean("foreground_enabled", false);
    }
}
