// Stand-in for the on-device ML runtime (com.ss.android.ml), which no registry serves: it keeps
// the configuration it is given and runs no model, so callers fall back to their plain algorithms.
package com.ss.android.ml;

import java.util.Map;

/** An engine for one config; no model is ever loaded, so it never becomes ready. */
public class MlEngine {
    private final MlConfig config;
    private boolean started;

    public MlEngine(MlConfig config) {
        this.config = config;
    }

    public MlEngine start() {
        started = true;
        return this;
    }

    public boolean isStarted() {
        return started;
    }

    /** True once a model is loaded; the stand-in loads none. */
    public boolean isReady() {
        return false;
    }

    /** Runs the model on the features; -1 means no prediction. */
    public double predict(Map features) {
        return -1;
    }

    public MlConfig getConfig() {
        return config;
    }
}
