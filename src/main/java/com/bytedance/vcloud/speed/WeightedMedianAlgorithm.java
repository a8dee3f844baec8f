/*
 * Estimates speed as the weighted median of the queued samples. The records are copied into the
 * scratch array, sorted ascending by speed, and the speed of the first record at which the running
 * weight reaches half the total is returned.
 */
package com.bytedance.vcloud.speed;

import java.util.Arrays;
import java.util.Queue;

public class WeightedMedianAlgorithm implements NetworkSpeedManager.SpeedAlgorithm {

    private double lastMedian = -1;

    @Override
    public double predict(Queue<SpeedRecord> recordQueue, SpeedRecord[] recordArray) {
        return calculate(recordQueue, recordArray);
    }

    @Override
    public double calculate(Queue<SpeedRecord> recordQueue, SpeedRecord[] recordArray) {
        // An empty queue yields -1, which NetworkSpeedManager treats as no estimate.
        if (recordQueue.size() < 1) {
            return -1;
        }
        recordQueue.toArray(recordArray);
        // Only the first size() slots are sorted; any slots beyond them may still hold records
        // from earlier calls.
        Arrays.sort(recordArray, 0, recordQueue.size());
        final int waterLength = recordQueue.size();
        double result = -1;
        double needWeight = 0;
        for (int water = 0; water < waterLength; water++) {
            needWeight += recordArray[water].getWeight();
        }
        needWeight /= 2;
        // For example, speeds 1, 2 and 3 with weights 1, 1 and 2 give a half weight of 2.
        // Subtracting 1 leaves 1, which is still positive, and subtracting 1 again leaves 0, so
        // the result is 2.
        for (int water = 0; water < waterLength; water++) {
            needWeight -= recordArray[water].getWeight();
            if (needWeight > 0) {
                continue;
            }
            result = recordArray[water].getSpeed();
            break;
        }
        // A negative outcome, such as a negative speed set through the setters, throws instead of
        // being returned.
        if (result < 0) {
            throw new IllegalArgumentException();
        }
        //compute result success
        lastMedian = result;
        return lastMedian;
    }
}
