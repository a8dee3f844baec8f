package com.ss.android.ugc.speed;

import java.util.Queue;

/**
 * 直接返回缓存的预估值
 */

public class CachedSpeedStrategy implements SpeedManager.SpeedStrategy {

    /**
     * Has no methods, so the evaluator stored below is never called from this class.
     */
    public interface Evaluator {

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
