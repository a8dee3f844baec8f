/*
 * Reads the platform's status_bar_height dimension through the application context, returning 0
 * when the resource is absent.
 */
package com.ss.android.ugc.aweme.utils;

import com.bytedance.ies.ugc.appinfo.AppConfig;

public class StatusBarUtils {
    public static int getStatusBarHeight() {
        int identifier = AppConfig.INSTANCE.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists.
        if (identifier > 0) {
            return AppConfig.INSTANCE.getContext().getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }
}
