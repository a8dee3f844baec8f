/*
 * Stores the new-user-mode JSON in its own preferences file under a single key. Loading returns an
 * empty string when nothing has been saved. Saving uses apply(), so the value can be read back at
 * once while the disk write happens later.
 */
package com.bytedance.bdinstall;

import android.content.Context;

/**
 * Keeps the new-user-mode settings (JSON) apart from the mode's own preferences, which the mode
 * wipes on each start in auto mode, so the choice itself survives.
 */
public final class NewUserModeStore {
    private static final String SP = "bdinstall_new_user_mode_store";
    private static final String KEY = "new_user_mode_json";

    private NewUserModeStore() {
    }

    public static String loadNewUserModeJson(Context context) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void saveNewUserModeJson(Context context, String json) {
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putString(KEY, json).apply();
    }
}
