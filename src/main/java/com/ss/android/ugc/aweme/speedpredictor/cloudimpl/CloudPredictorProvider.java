/*
 * Provider whose newCalculator returns a fresh CloudSpeedCalculator on every call;
 * CloudSpeedPredictorInitializer registers it as the level-2 provider in ServiceManager.
 */
package com.ss.android.ugc.aweme.speedpredictor.cloudimpl;

import com.ss.android.ugc.aweme.speedpredictor.api.SpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictorProvider;

public class CloudPredictorProvider implements SpeedPredictorProvider {

    public CloudPredictorProvider() {
    }

    @Override
    public SpeedCalculator newCalculator() {
        return new CloudSpeedCalculator();
    }

}
