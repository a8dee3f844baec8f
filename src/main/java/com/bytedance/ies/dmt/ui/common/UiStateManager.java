/*
 * Singleton holding a mode int, plus static night-mode checks. Night is reported when the
 * singleton's mode is 0, or when the Context unwraps to an ItemCounter whose count is zero.
 */
package com.bytedance.ies.dmt.ui.common;

import android.content.Context;

import com.bytedance.ies.dmt.ui.base.ItemCounter;
import com.bytedance.ies.dmt.ui.utils.ContextUnwrapper;

@Deprecated
public class UiStateManager {
    /**
     * Starts at 1; isNightMode treats 0 as forced night.
     */
    private int mode = 1;

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    static class InstanceHolder {
        static UiStateManager INSTANCE = new UiStateManager();

        InstanceHolder() {
        }
    }

    private UiStateManager() {
    }

    public static UiStateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean isNightModeContext(Context context) {
        Object unwrap = ContextUnwrapper.unwrap(context);
        return (unwrap instanceof ItemCounter) && ((ItemCounter) unwrap).count() == 0;
    }

    public int getMode() {
        return this.mode;
    }

    public static boolean isNightMode(Context context) {
        return getInstance().mode == 0 || isNightModeContext(context);
    }

    /**
     * True only for 1, the mode's initial value.
     */
    public static boolean isActive(int i) {
        return i == 1;
    }
}
