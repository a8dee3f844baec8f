/*
 * Holds one transfer sample: its byte count, its duration in milliseconds, the speed per second
 * derived from them and the elapsed-realtime timestamp of creation, with no setters; samples order
 * by speed.
 */
package com.ss.android.ugc.aweme.speedpredictor.api;

import android.os.SystemClock;

public class SpeedSample implements Comparable<SpeedSample> {

    /**
     * 采样的传输比特数
     */
    private double bytes;

    /**
     * 采样的毫秒
     */
    private double durationMs;

    private double speed;

    private long timestamp;

    public SpeedSample(double bytes, double duration) {
        // Negative inputs are clamped to 0 before the speed is derived.
        this.bytes = bytes >= 0 ? bytes : 0;
        this.durationMs = duration >= 0 ? duration : 0;
        this.timestamp = SystemClock.elapsedRealtime();
        // Example: 500000 bytes over 250 ms gives 500000 / 0.25 = 2000000 per second; a duration
        // of 0 gives Infinity, or NaN when bytes is also 0.
        this.speed = this.bytes / (this.durationMs / 1000);
    }

    /**
     * 获取采样字节数
     */
    public double getBytes() {
        return bytes;
    }

    /**
     * 获取采样时长
     */
    public double getDurationMs() {
        return durationMs;
    }

    public double getSpeed() {
        return speed;
    }

    @Override
    public int compareTo(SpeedSample another) {
        return compareSpeed(another);
    }

    public int compareSpeed(SpeedSample another) {
        // A null sample compares as if its speed were 0.
        return Double.compare(speed, another == null ? 0 : another.getSpeed());
    }
}
