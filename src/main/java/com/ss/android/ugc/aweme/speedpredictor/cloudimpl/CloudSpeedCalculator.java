/*
 * Delegates speed prediction to TTVideoEngine: configure starts the engine's predictor in smart or
 * basic form, getSpeed and getMode read its current estimate, and the sample, mode-setting and
 * reset methods have empty bodies.
 */
package com.ss.android.ugc.aweme.speedpredictor.cloudimpl;

import android.util.Log;

import com.ss.android.ugc.aweme.speedpredictor.api.PredictorTaskConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPlans;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictorConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedSample;
import com.ss.ttvideoengine.TTVideoEngine;

/**
 * CloudSpeedCalculator
 * This class is just a speed container, it will NOT do calculation.
 */
public class CloudSpeedCalculator implements SpeedCalculator {
    private SpeedPredictorConfig config;

    @Override
    public void configure(PredictorTaskConfig config) {
        // The task config must be non-null; only the INTELLIGENT plan keeps its predictor config,
        // while DEFAULT and AVERAGE both take the basic path.
        if (config.getPlan() == SpeedPlans.Plan.INTELLIGENT) {
            Log.d("wbp-test-speed", "plan and algorithm: [CloudSpeedCalculatorImpl, smart].");
            this.config = config.getPredictorConfig();
            startSmartPredictor();
        } else {
            Log.d("wbp-test-speed", "plan and algorithm: [CloudSpeedCalculatorImpl, normal].");
            startBasicPredictor();
        }
    }

    private void startBasicPredictor() {
        TTVideoEngine.startIESSpeedPredictor(4);
    }

    private void startSmartPredictor() {
        // A null predictor config still works here because the listener falls back to EmptyConfig;
        // the listener is set as both ML config and listener before the start call.
        CloudPredictorListener listener = new CloudPredictorListener(config);
        TTVideoEngine.setSpeedPredictorMlConfig(listener);
        TTVideoEngine.setSpeedPredictorListener(listener);
        TTVideoEngine.startIESSpeedPredictor(5);
    }

    @Override
    public double getSpeed() {
        return TTVideoEngine.getNetworkSpeedFromPredictor();
    }

    @Override
    public int getMode() {
        double speed = getSpeed();
        // A speed of -1 passes through as -1; otherwise, for example, 4000000 / 8 / 1000 = 500,
        // truncated toward zero.
        return speed == -1d ? -1 : (int) (speed / 8d / 1000d);
    }


    @Override
    public void setSpeed(double speed) {

    }

    @Override
    public void addSample(SpeedSample sample) {

    }

    @Override
    public void setMode(int size) {

    }

    @Override
    public int getSampleCount() {
        return 0;
    }

    @Override
    public void reset() {

    }
}
