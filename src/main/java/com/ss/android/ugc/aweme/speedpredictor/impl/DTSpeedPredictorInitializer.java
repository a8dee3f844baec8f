/*
 * Registers a DTPredictorProvider in ServiceManager under sim_speed_predictor_dt_service, the key
 * SpeedPredictorProvider.forLevel(1) resolves.
 */
package com.ss.android.ugc.aweme.speedpredictor.impl;

import androidx.annotation.Keep;

import com.ss.android.ugc.aweme.log.debug.ServiceInitializer;
import com.ss.android.ugc.aweme.log.debug.ServiceManager;

@Keep
public class DTSpeedPredictorInitializer implements ServiceInitializer {

    @Override
    public void init() {
        ServiceManager.register("sim_speed_predictor_dt_service", new DTPredictorProvider());
    }

}
