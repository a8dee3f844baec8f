/*
 * An Activity whose stop step runs the framework's onStop and then, if
 * EnterTransitionCrashOptimizer has a context and the API level is 21 or higher, makes the decor
 * view's ViewTreeObserver fire its pre-draw listeners. onStop passes the instance to the static
 * dispatchPreDraw, which calls back into callSuperOnStop.
 */
package com.bytedance.bdinstall.migrate;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public final class MigrateDetectorActivity extends Activity {
    public MigrateDetectorActivity() {
    }

    public static void dispatchPreDraw(MigrateDetectorActivity activity) {
        activity.callSuperOnStop();
        // After stopping, flush pending pre-draw listeners when the crash optimizer is active
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                // Any failure while reaching the window, decor view or observer is swallowed, so
                // stopping never throws from here.
                try {
                    android.view.ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
                    observer.dispatchOnPreDraw();
                } catch (Throwable ignored) {
                }

            }
        }
    }

    /**
     * Exposes super.onStop() to the static helper, which cannot call super itself.
     */
    public void callSuperOnStop() {
        super.onStop();
    }

    @Override
    protected void onStop() {
        MigrateDetectorActivity activity = this;
        dispatchPreDraw(activity);
    }
}
