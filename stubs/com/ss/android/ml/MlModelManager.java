// Stand-in for the on-device ML runtime (com.ss.android.ml), which no registry serves: it keeps
// the configuration it is given and runs no model, so callers fall back to their plain algorithms.
package com.ss.android.ml;

import com.ss.android.ml.config.MlOptionsBuilder;

/** Keeps the options of the last init call. */
public final class MlModelManager {
    private static volatile MlOptionsBuilder.Options options;

    private MlModelManager() {
    }

    public static void init(MlOptionsBuilder.Options opts) {
        options = opts;
    }

    public static MlOptionsBuilder.Options getOptions() {
        return options;
    }
}
