// Stand-in for the remote-settings SDK's debug check (maker's SDK, not served by any registry):
// whether the app is built debuggable.
package com.bytedance.news.common.settings.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DebugUtils {
    private DebugUtils() {
    }

    public static boolean isDebug(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
