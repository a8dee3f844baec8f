/*
 * Provider whose newCalculator returns a fresh SDKSpeedCalculator on every call; it is registered
 * as the level-1 provider.
 */
package com.ss.android.ugc.aweme.speedpredictor.impl;

import com.ss.android.ugc.aweme.speedpredictor.api.SpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictorProvider;

/**
 * DTPredictorProvider
 */
public class DTPredictorProvider implements SpeedPredictorProvider {
    @Override
    public SpeedCalculator newCalculator() {
        return new SDKSpeedCalculator();
    }

}
