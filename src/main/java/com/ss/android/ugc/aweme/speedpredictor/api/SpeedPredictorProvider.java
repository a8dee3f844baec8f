/*
 * Factory for SpeedCalculator instances, with a static lookup that maps a numeric level to a
 * provider registered in ServiceManager.
 */
package com.ss.android.ugc.aweme.speedpredictor.api;

import com.ss.android.ugc.aweme.log.debug.ServiceManager;

public interface SpeedPredictorProvider {
    static SpeedPredictorProvider forLevel(int level) {
        switch (level) {
            case 1:
                return (SpeedPredictorProvider) ServiceManager.get("sim_speed_predictor_dt_service");
            case 2:
                return (SpeedPredictorProvider) ServiceManager.get("sim_speed_predictor_cloud_service");
            case 3:
                return (SpeedPredictorProvider) ServiceManager.get("sim_speed_predictor_cloud2_service");
            // Levels other than 1, 2 and 3, including 0 and negatives, yield null, so callers must
            // check the result before calling newCalculator.
            default:
                return null;
        }
    }

    SpeedCalculator newCalculator();
}
