/*
 * Estimates speed as total weight times eight divided by total cost time in seconds, so the order
 * of the records does not matter.
 */
package com.ss.android.ugc.speed;

import java.util.Queue;

/**
 * 加权平均算法，适用于队列无序时
 */

public class MeanSpeedStrategy implements SpeedManager.SpeedStrategy {

    private double lastSpeed = -1;

    @Override
    public double estimate(Queue<SpeedRecord> records, SpeedRecord[] array) {
        return computeMeanSpeed(records, array);
    }

    /**
     * Expects array to be at least as long as records, because toArray fills the given array only
     * then. For weights 1000 and 3000 with cost times 200 and 300 ms the result is 32000 / 0.5 =
     * 64000. An empty queue gives -1.
     */
    public double computeMeanSpeed(Queue<SpeedRecord> records, SpeedRecord[] array) {
        if (records.size() < 1) {
            return -1;
        }

        records.toArray(array);

        // 加权平均：(size1 + size2 + size3) / (time / 1000) * 8 (bit)
        int totalSize = 0;
        long totalTimeCost = 0;
        for (int i = 0; i < records.size(); i++) {
            totalSize += array[i].weight;
            totalTimeCost += array[i].costTime;
        }
        double meanSpeed = ((double) totalSize * 8) / ((double) totalTimeCost / 1000);

        if (meanSpeed < 0) {
            throw new IllegalArgumentException();
        }

        lastSpeed = meanSpeed;
        return meanSpeed;
    }
}
