/*
 * Decides whether the current process is the app's main process by comparing its name with the
 * package name.
 */
package com.bytedance.crash.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/** Process checks of the crash SDK. */
public final class AppChecker {
    private AppChecker() {
    }

    /** Whether this process is the app's main one (its name is the package name). */
    public static boolean isMainProcess(Context context) {
        // A null context answers false before any lookup.
        if (context == null) return false;
        String name = null;
        // API 28 added Application.getProcessName, which needs no system service; older devices,
        // or a null result, fall through to the ActivityManager scan.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            name = android.app.Application.getProcessName();
        }
        if (name == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    // There is no break, so if several entries share this pid the last one wins.
                    if (info.pid == Process.myPid()) name = info.processName;
                }
            }
        }
        // When no name can be found this answers true, counting an unknown process as the main
        // one.
        return name == null || name.equals(context.getPackageName());
    }
}
