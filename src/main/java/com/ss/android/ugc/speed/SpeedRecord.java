/*
 * One speed sample with its weight, cost time and timestamp, ordered by speed so the median
 * strategy can sort samples.
 */
package com.ss.android.ugc.speed;

public class SpeedRecord implements Comparable {

    @Override
    public int compareTo(Object obj) {
        // An argument that is not a SpeedRecord fails the cast with ClassCastException.
        return compareBySpeed((SpeedRecord) obj);
    }

    /**
     * When false, the constructor accepts a negative speed or weight.
     */
    public static boolean validate = true;

    double speed;
    double weight;
    long costTime;
    long timestamp;

    public SpeedRecord(double speed, double weight, long costTime, long timestamp) {
        this.speed = speed;
        this.weight = weight;
        this.costTime = costTime;
        this.timestamp = timestamp;
        // The message carries the record's toString, so the rejected values appear in the
        // exception.
        if (validate && (this.speed < 0 || this.weight < 0)) {
            throw new IllegalArgumentException(toString());
        }
    }

    /**
     * These package-private setters let SpeedRecorder reuse an evicted record instead of
     * allocating a new one.
     */
    void setSpeed(double speed) {
        this.speed = speed;
    }

    void setWeight(double weight) {
        this.weight = weight;
    }

    void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int compareBySpeed(SpeedRecord r) {
        return speed == r.speed ? 0:(speed < r.speed ? -1:1);
    }

    @Override
    public String toString() {
        return "SpeedRecord{" +
                "mSpeed=" + speed +
                ", mWeight=" + weight +
                ", mCostTime=" + costTime +
                ", currentTime=" + timestamp +
                '}';
    }
}
