/*
 * Reports the DT reporter as ready only when SimContext has a config and that config is enabled.
 */
package com.ss.android.ugc.aweme.simreporter.util;

import com.ss.android.ugc.playerkit.core.SimContext;

public class ReporterUtils {
    public static boolean isDtReady() {
        if (SimContext.getConfig() == null) {
            return false;
        }
        return SimContext.getConfig().isEnabled();
    }

}
