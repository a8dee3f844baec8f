/*
 * calculate builds one input map per call and passes it to the shared engine's predict. The map is
 * a copy of the caller's features plus a "speeds" array taken from the record queue in iteration
 * order. Every case without an estimate (engine absent or not ready, no records, negative result)
 * leaves as a PredictionException, which predict turns into -1.
 */
package com.bytedance.vcloud.speed;

import com.ss.android.ml.MlEngine;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/**
 * Speed from the ML evaluator (algorithm type 5): the network features of the caller plus the
 * recent samples go to the engine that SpeedEvaluatorManager holds. Without a ready engine or
 * samples it has no estimate (-1), and NetworkSpeedManager falls back to the weighted median.
 */
public class MlSpeedAlgorithm implements NetworkSpeedManager.SpeedAlgorithm {

    /** Supplies the network features (country, access, signal); may return null. */
    public interface IGetFeatureMap {
        Map getFeatureMap();
    }

    /** Thrown by calculate when no prediction can be made. */
    public static class PredictionException extends Exception {
        public PredictionException(String message) {
            super(message);
        }
    }

    private final IGetFeatureMap featureSource;

    public MlSpeedAlgorithm(IGetFeatureMap featureSource) {
        this.featureSource = featureSource;
    }

    @Override
    public double predict(Queue<SpeedRecord> records, SpeedRecord[] cacheArray) {
        try {
            return calculate(records, cacheArray);
        } catch (PredictionException e) {
            return -1;
        }
    }

    @Override
    public double calculate(Queue<SpeedRecord> records, SpeedRecord[] cacheArray)
            throws PredictionException {
        MlEngine engine = SpeedEvaluatorManager.getInstance().getEvaluator();
        if (engine == null || !engine.isReady()) {
            throw new PredictionException("ml evaluator not ready");
        }
        if (records.isEmpty()) {
            throw new PredictionException("no speed records");
        }
        Map features = featureSource == null ? null : featureSource.getFeatureMap();
        // Copying keeps the "speeds" entry out of the caller's map; a null map starts empty.
        Map input = features == null ? new HashMap() : new HashMap(features);
        // The loop below reads cacheArray, so it must hold at least records.size() slots.
        records.toArray(cacheArray);
        int size = records.size();
        double[] speeds = new double[size];
        // Three queued records of 2.0, 5.5 and 4.1 give speeds {2.0, 5.5, 4.1}.
        for (int i = 0; i < size; i++) {
            speeds[i] = cacheArray[i].getSpeed();
        }
        input.put("speeds", speeds);
        double speed = engine.predict(input);
        // A negative engine result counts as no prediction, so 0 is still a valid speed.
        if (speed < 0) {
            throw new PredictionException("no prediction");
        }
        return speed;
    }
}
