/*
 * Follows getBaseContext links and stops at the first Activity, at the first context that is not a
 * ContextWrapper, or at a wrapper whose base is null or itself; it returns the last context
 * reached.
 */
package com.bytedance.ies.dmt.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the context behind wrappers (themes, view contexts): the Activity if there is one on the
 * way, else the innermost base context.
 */
public final class ContextUnwrapper {
    private ContextUnwrapper() {
    }

    public static Context unwrap(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            Context base = ((ContextWrapper) current).getBaseContext();
            // Without this stop, a null base would end the loop with null and a self-referencing
            // wrapper would loop forever.
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        return current;
    }
}
