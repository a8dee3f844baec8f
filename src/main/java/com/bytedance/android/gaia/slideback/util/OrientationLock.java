/*
 * Resets the orientation of translucent activities on Android 8.0 through reflection and remembers
 * which activities were handled. Callers call apply early, then check isLocked before passing on
 * orientation requests.
 */
package com.bytedance.android.gaia.slideback.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Android 8.0 throws when a translucent activity requests a fixed orientation. Such an activity is
 * locked: its orientation is reset to unspecified and later requests are dropped.
 */
public final class OrientationLock {
    /**
     * Weak keys let locked activities be collected after they are destroyed; the synchronized
     * wrapper allows calls from several threads.
     */
    private static final Set<Activity> LOCKED =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private OrientationLock() {
    }

    public static void apply(Activity activity) {
        // The check is for API 26 exactly, so 8.1 and every other release leave the activity
        // alone.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucent(activity)) {
            return;
        }
        // The activity is recorded before the reflective write, so it stays locked even if that
        // write throws.
        LOCKED.add(activity);
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception ignored) {
            // no-op
        }
    }

    public static boolean isLocked(Activity activity) {
        return LOCKED.contains(activity);
    }

    private static boolean isTranslucent(Activity activity) {
        // Reads windowIsTranslucent from the activity's theme, taking false when it is absent. The
        // finally block releases the array even if reading fails.
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }
}
