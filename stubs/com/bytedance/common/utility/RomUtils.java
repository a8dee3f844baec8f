// Stand-in for common.utility's ROM detection (maker's SDK, not served by any registry): only the
// member its callers use. Instead of a table of vendor ROMs it asks the framework directly.
package com.bytedance.common.utility;

import android.view.inputmethod.InputMethodManager;

public final class RomUtils {
    private RomUtils() {
    }

    /** Whether this ROM's InputMethodManager keeps the last served view in an mLastSrvView field. */
    public static boolean hasLastSrvView() {
        try {
            InputMethodManager.class.getDeclaredField("mLastSrvView");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
