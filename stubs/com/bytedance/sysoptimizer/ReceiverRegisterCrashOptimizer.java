// Stand-in for the maker's sysoptimizer ReceiverRegisterCrashOptimizer (not served by a registry):
// once opened with a context, a receiver whose registration through an activity failed is
// registered on that (application) context instead. Nothing opens it by default.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ReceiverRegisterCrashOptimizer {
    private static Context sContext;

    public static void fix(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static boolean fixedOpen() {
        return sContext != null;
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return sContext == null ? null : sContext.registerReceiver(receiver, filter);
    }
}
