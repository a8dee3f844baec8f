/*
 * Holds one download sample: speed in bytes per ms, a weight, the cost time and a timestamp.
 * Records compare by speed alone, so sorting an array of them puts the slowest first, as the
 * weighted median requires.
 */
package com.bytedance.vcloud.speed;

public class SpeedRecord implements Comparable {
    /**
     * Static and shared by all records. When true, the constructor rejects a negative speed or
     * weight; the setters never check.
     */
    public static boolean enableCheck = true;
    //speed distance/time(Byte/ms)
    double speed;
    //weight
    double weight;
    //cost time(ms)
    long costTime;
    //physical time
    long currentTime;

    @Override
    public int compareTo(Object o) {
        // Casts the argument, so comparing with anything other than a SpeedRecord throws
        // ClassCastException.
        return compareSpeed((SpeedRecord) o);
    }

    public SpeedRecord(double speed, double weight, long costTime, long currentTime) {
        this.speed = speed;
        this.weight = weight;
        this.costTime = costTime;
        this.currentTime = currentTime;
        if (enableCheck && (this.speed < 0 || this.weight < 0)) {
            // The exception message is the record's toString, so the rejected values appear in it.
            throw new IllegalArgumentException(toString());
        }
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int compareSpeed(SpeedRecord target) {
        //ascending sort by speed
        return speed == target.speed ? 0 : (speed < target.speed ? -1 : 1);
    }

    @Override
    public String toString() {
        return "SpeedRecord{" +
                "mSpeed=" + speed +
                ", mWeight=" + weight +
                ", mCostTime=" + costTime +
                ", currentTime=" + currentTime +
                '}';
    }
}
