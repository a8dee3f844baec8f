/*
 * Registers a CloudPredictorProvider in ServiceManager under sim_speed_predictor_cloud_service,
 * the key SpeedPredictorProvider.forLevel(2) looks up.
 */
package com.ss.android.ugc.aweme.speedpredictor.cloudimpl;

import androidx.annotation.Keep;

import com.ss.android.ugc.aweme.log.debug.ServiceInitializer;
import com.ss.android.ugc.aweme.log.debug.ServiceManager;

@Keep
public class CloudSpeedPredictorInitializer implements ServiceInitializer {

    @Override
    public void init() {
        ServiceManager.register("sim_speed_predictor_cloud_service", new CloudPredictorProvider());
    }

}
