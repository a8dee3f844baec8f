/*
 * Process-wide entry point that forwards every SpeedMonitor call to a single SpeedRecorder created
 * along with the singleton.
 */
package com.ss.android.ugc.speed;

import java.util.Queue;

public class SpeedManager implements SpeedMonitor {

    private static volatile SpeedManager instance;
    /**
     * SpeedRecorder's field initialisers read this value, so changing it affects the queue size
     * only if done before the first getInstance call; later changes go through setQueueCapacity.
     */
    public static int queueCapacity = 10;

    private SpeedMonitor defaultMonitor = new SpeedRecorder();
    private SpeedMonitor monitor = defaultMonitor;

    private SpeedManager() {
    }

    public static SpeedManager getInstance() {
        if (instance == null) {
            synchronized (SpeedManager.class) {
                if (instance == null) {
                    instance = new SpeedManager();
                }
            }
        }
        return instance;
    }

    @Deprecated
    public SpeedMonitor getDefaultMonitor() {
        // Returns the same object that every call in this class delegates to.
        return defaultMonitor;
    }

    @Override
    public void setStrategy(SpeedStrategy strategy) {
        monitor.setStrategy(strategy);
    }

    @Override
    public void addRecord(double speed, double weight, long costTime) {
        monitor.addRecord(speed, weight, costTime);
    }

    @Override
    public void setFallbackSpeed(double fallbackSpeed) {
        monitor.setFallbackSpeed(fallbackSpeed);
    }

    @Override
    public double getSpeed() {
        return monitor.getSpeed();
    }

    @Override
    public void setQueueCapacity(int capacity) {
        monitor.setQueueCapacity(capacity);
    }

    @Override
    public void reset() {
        monitor.reset();
    }

    /**
     * 速度评估策略
     */
    public interface SpeedStrategy {
        /**
         * 预估速度
         * @param records 记录集
         * @param array 缓冲区
         * @return 速度值
         */
        double estimate(Queue<SpeedRecord> records, SpeedRecord[] array);
    }

    /**
     * SpeedRecorder.reset calls onReset on each listener in its list whenever the cached estimate
     * is cleared, which includes every addRecord.
     */
    public interface ResetListener {
        void onReset();
    }

}
