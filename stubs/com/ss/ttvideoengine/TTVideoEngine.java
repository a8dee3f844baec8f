// Stand-in for the video engine (com.ss.ttvideoengine.TTVideoEngine), a native renderer no registry
// serves. This part holds the engine's process-wide network speed predictor: it runs the project's
// own NetworkSpeedManager with the algorithm type the caller starts it with.
package com.ss.ttvideoengine;

import com.bytedance.vcloud.networkpredictor.e;
import com.bytedance.vcloud.networkpredictor.f;
import com.bytedance.vcloud.speed.NetworkSpeedManager;

public class TTVideoEngine {

    private static final NetworkSpeedManager SPEED_PREDICTOR = new NetworkSpeedManager();
    private static volatile boolean speedPredictorStarted;
    private static volatile e speedPredictorListener;
    private static volatile f speedPredictorMlConfig;

    /** Starts the engine's speed predictor; 4 weighted median, 5 ML model. */
    public static void startIESSpeedPredictor(int algorithmType) {
        SPEED_PREDICTOR.setSpeedAlgorithmType(algorithmType);
        speedPredictorStarted = true;
    }

    public static void setSpeedPredictorListener(e listener) {
        speedPredictorListener = listener;
    }

    public static void setSpeedPredictorMlConfig(f config) {
        speedPredictorMlConfig = config;
    }

    /** -1 until the predictor is started and has a sample. */
    public static double getNetworkSpeedFromPredictor() {
        return speedPredictorStarted ? SPEED_PREDICTOR.getSpeed() : -1;
    }

    /** Called by the media loader for each finished download (bytes per ms, bytes, ms). */
    public static void addSpeedRecord(double speed, double weight, long costTime) {
        SPEED_PREDICTOR.addSpeedRecord(speed, weight, costTime);
    }
}
