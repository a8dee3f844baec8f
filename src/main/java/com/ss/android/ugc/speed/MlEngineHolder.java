/*
 * Lazily created singleton that holds the latest MlEngine; each createEngine call builds a new
 * engine from the config and replaces the stored reference.
 */
package com.ss.android.ugc.speed;

import com.ss.android.ml.MlConfig;
import com.ss.android.ml.MlEngine;

/**
 * 拿到 MlEngine 引用
 */

public class MlEngineHolder {

    private static class InstanceHolder {
        static final MlEngineHolder INSTANCE = new MlEngineHolder();
    }

    public static MlEngineHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private MlEngine engine;

    public MlEngine createEngine(MlConfig config) {
        engine = new MlEngine(config);
        return engine;
    }

}
