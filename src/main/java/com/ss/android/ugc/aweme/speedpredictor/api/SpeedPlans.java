/*
 * Names the three execution plans a predictor task config can select.
 */
package com.ss.android.ugc.aweme.speedpredictor.api;

public interface SpeedPlans {
    enum Plan {
        DEFAULT,
        AVERAGE,
        INTELLIGENT
    }
}
