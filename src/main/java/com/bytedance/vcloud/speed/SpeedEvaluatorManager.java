/*
 * Holds one process-wide MlEngine for speed evaluation, created from a config by initEvaluator.
 * The singleton is built by the holder class on the first getInstance call.
 */
package com.bytedance.vcloud.speed;

import com.ss.android.ml.MlConfig;
import com.ss.android.ml.MlEngine;

public class SpeedEvaluatorManager {

    private MlEngine evaluator;

    public static SpeedEvaluatorManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 初始化网速评估器
     *
     * @param context NetworkInfoAdapter 网络信息
     */
    public MlEngine initEvaluator(MlConfig context) {
        // Each call replaces the previous engine; getEvaluator returns null until the first call.
        this.evaluator = new MlEngine(context);
        return evaluator;
    }

    public MlEngine getEvaluator() {
        return evaluator;
    }

    private static class SingletonHolder {
        static final SpeedEvaluatorManager INSTANCE = new SpeedEvaluatorManager();
    }
}
