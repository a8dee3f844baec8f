// Stand-in for the maker's sysoptimizer EnterTransitionCrashOptimizer (not served by a registry):
// holds the context it was started with; activities force a pre-draw pass on stop only while it
// is set. Nothing starts it by default.
package com.bytedance.sysoptimizer;

import android.content.Context;

public class EnterTransitionCrashOptimizer {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
