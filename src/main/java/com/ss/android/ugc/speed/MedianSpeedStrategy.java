/*
 * Estimates speed as the weighted median of the samples: it sorts them by speed in the buffer and
 * walks upward until half of the total weight is covered.
 */
package com.ss.android.ugc.speed;

import java.util.Arrays;
import java.util.Queue;

/**
 * 取加权中位点，而不是加权平均
 * 注意：SpeedRecord 中的 weight 要合理，否则取加权中位点毫无意义
 */

public class MedianSpeedStrategy implements SpeedManager.SpeedStrategy {

    private double lastSpeed = -1;

    @Override
    public double estimate(Queue<SpeedRecord> records, SpeedRecord[] array) {
        return computeMedianSpeed(records, array);
    }

    public double computeMedianSpeed(Queue<SpeedRecord> records, SpeedRecord[] array) {
        double medianSpeed = -1;
        if (records.size() < 1) {
            return -1;
        }

        records.toArray(array);

        // 对各个采样点按速度值排序，取加权中位点
        Arrays.sort(array, 0, records.size());
        int size = records.size();

        double totalWeight = 0;
        for (int i = 0; i < size; i++) {
            totalWeight += array[i].weight;
        }

        // Example: speeds 100, 200 and 300 with weights 1, 1 and 2 give a half of 2, which is
        // reached at the second record, so the result is 200. If every weight is zero, the slowest
        // speed is taken.
        double weightAdd = totalWeight / 2;
        for (int i = 0; i < size; i++) {
            weightAdd -= array[i].weight;
            if (weightAdd <= 0) {
                medianSpeed = array[i].speed;
                break;
            }
        }

        if (medianSpeed < 0) {
            throw new IllegalArgumentException();
        }
        lastSpeed = medianSpeed;
        return medianSpeed;
    }

}
