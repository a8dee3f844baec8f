package com.ss.android.ugc.speed;

import java.util.Map;
import java.util.Queue;

/**
 * 直接返回缓存的预估值
 */

public class CachedSpeedStrategy implements SpeedManager.SpeedStrategy {

    /**
     * Supplies the network features (country, access, signal) for the ML engine that fills the
     * cache; this class itself does not call it.
     */
    public interface Evaluator {
        Map getParams();
    }

    private volatile double lastSpeed = -1;
    private Evaluator evaluator;

    public CachedSpeedStrategy(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public double estimate(Queue<SpeedRecord> records, SpeedRecord[] array) {
        // Ignores the records and returns the cached value, which stays -1 here because nothing in
        // this class assigns it.
        return lastSpeed;
    }

}
