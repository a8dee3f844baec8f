/*
 * Drives the speed monitor taken from SpeedManager's default monitor. configure sets its queue
 * capacity and fallback speed from the task config, then installs a median, mean or cached
 * ML-backed strategy according to the plan. Samples flow in through addSample, and getSpeed and
 * getMode read the monitor's current estimate. The INTELLIGENT plan may instead adopt a strategy
 * already bound to SpeedPredictorBridge.
 */
package com.ss.android.ugc.aweme.speedpredictor.impl;

import android.util.Log;

import com.ss.android.ml.MlConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.PredictorTaskConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPlans;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictorBridge;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictorConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedSample;
import com.ss.android.ugc.speed.CachedSpeedStrategy;
import com.ss.android.ugc.speed.MeanSpeedStrategy;
import com.ss.android.ugc.speed.MedianSpeedStrategy;
import com.ss.android.ugc.speed.MlEngineHolder;
import com.ss.android.ugc.speed.SpeedManager;

import java.util.HashMap;
import java.util.Map;

/**
 * SpeedCalculatorImpl
 * Calculates the speed with the SDK speed monitor.
 */
public class SDKSpeedCalculator implements SpeedCalculator {
    private final Map<Object, SpeedManager.ResetListener> callbacks = new HashMap<>();
    private final com.ss.android.ugc.speed.SpeedMonitor sdkCalculator = SpeedManager.getInstance().getDefaultMonitor();

    @Override
    public void configure(PredictorTaskConfig config) {
        // A null task config leaves the monitor untouched, with no plan applied.
        if (config == null) {
            return;
        }
        // The sample size becomes the monitor's queue capacity, and the initial speed becomes its
        // fallback speed.
        sdkCalculator.setQueueCapacity(config.getSampleSize());
        sdkCalculator.setFallbackSpeed(config.getInitialSpeed());
        dispatchPlan(config);
    }

    private void dispatchPlan(PredictorTaskConfig config) {
        SpeedPlans.Plan plan = config.getPlan();
        if (plan == SpeedPlans.Plan.INTELLIGENT) {
            Log.d("wbp-test-speed", "plan and algorithm: [SDKSpeedCalculatorImpl, smart].");
            startIntelligentPlan(config);
        } else if (plan == SpeedPlans.Plan.AVERAGE) {
            Log.d("wbp-test-speed", "plan and algorithm: [SDKSpeedCalculatorImpl, AVERAGE].");
            sdkCalculator.setStrategy(new MeanSpeedStrategy());
        } else {
            // Any other plan, DEFAULT or a null plan, gets the median strategy.
            Log.d("wbp-test-speed", "plan and algorithm: [SDKSpeedCalculatorImpl, DEFAULT].");
            sdkCalculator.setStrategy(new MedianSpeedStrategy());
        }
    }

    private void startIntelligentPlan(PredictorTaskConfig config) {
        // Reuse the strategy already bound to the bridge, if any.
        if (SpeedPredictorBridge.BridgeHolder.isReadyAndActive()) {
            Object tag = SpeedPredictorBridge.BridgeHolder.getTag();
            if (tag != null && (tag instanceof SpeedManager.SpeedStrategy)) {
                sdkCalculator.setStrategy((SpeedManager.SpeedStrategy) tag);
                // The bridge's tag is then swapped from the strategy to this monitor and the
                // bridge is enabled; no ML engine is started on this path.
                SpeedPredictorBridge.BridgeHolder.setTag(sdkCalculator);
                SpeedPredictorBridge.BridgeHolder.setEnabled(true);
                return;
            }
        }
        // The lambda defers buildParams, so country, access type and signal strength are read from
        // the config each time the strategy calls it, not at this point.
        CachedSpeedStrategy strategy = new CachedSpeedStrategy(() -> buildParams(config));
        sdkCalculator.setStrategy(strategy);
        // createCallbackConfig returns null when the task has no predictor config, and that null
        // is passed to createEngine.
        MlEngineHolder.getInstance().createEngine(createCallbackConfig(config.getPredictorConfig())).start();
    }

    /**
     * Builds a raw map with the keys country, access and signal, with signal boxed as an Integer;
     * a missing predictor config yields an empty map.
     */
    private static Map buildParams(PredictorTaskConfig config) {
        Map map = new HashMap();
        SpeedPredictorConfig predictorConfig = config.getPredictorConfig();
        if (predictorConfig == null) {
            return map;
        }
        map.put("country", predictorConfig.getCountry());
        map.put("access", predictorConfig.getAccessType());
        map.put("signal", predictorConfig.getSignalStrength());
        return map;
    }

    private MlConfig createCallbackConfig(SpeedPredictorConfig config) {
        if (config == null) {
            return null;
        }
        // Exposes only ISP name, environment, VPN state and region to the ML engine; each getter
        // reads the captured config on every call.
        return new MlConfig() {

            @Override
            public String getIspName() {
                return config.getIspName();
            }

            @Override
            public String getEnvironment() {
                return config.getEnvironment();
            }

            @Override
            public boolean isVpnActive() {
                return config.isVpnActive();
            }

            @Override
            public String getRegion() {
                return config.getRegion();
            }
        };
    }

    @Override
    public double getSpeed() {
        return sdkCalculator.getSpeed();
    }

    @Override
    public int getMode() {
        double speed = sdkCalculator.getSpeed();
        // Same conversion as the cloud calculator: -1 stays -1, otherwise, for example, 2000000 /
        // 8 / 1000 = 250.
        return speed == -1d ? -1 : (int) (speed / 8d / 1000d);
    }

    @Override
    public void addSample(SpeedSample sample) {
        if (sample == null) {
            return;
        }
        // Passes the sample's speed, its bytes divided by 8 and its duration truncated to whole
        // milliseconds; for example, 8000 bytes and 250.7 ms become 1000.0 and 250.
        sdkCalculator.addRecord(sample.getSpeed(), sample.getBytes() / 8d, (long) sample.getDurationMs());
    }

    @Override
    public void setSpeed(double speed) {
        // Sets the monitor's fallback speed, not a live estimate.
        sdkCalculator.setFallbackSpeed(speed);
    }

    @Override
    public int getSampleCount() {
        // Reads the static SpeedManager.queueCapacity rather than a value from this monitor.
        return SpeedManager.queueCapacity;
    }

    @Override
    public void setMode(int size) {
        sdkCalculator.setQueueCapacity(size);
    }

    @Override
    public void reset() {
        sdkCalculator.reset();
    }
}
