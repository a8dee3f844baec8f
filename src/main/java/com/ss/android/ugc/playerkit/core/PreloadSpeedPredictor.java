/*
 * Holds preload playback state behind the instance lock: a rolling window of speed samples, a
 * bitrate cap, a clamped play position and a started flag, so one thread can add samples while
 * another reads speeds.
 */
package com.ss.android.ugc.playerkit.core;

import com.ss.android.ugc.aweme.speedpredictor.api.SpeedSample;

import java.util.ArrayList;
import java.util.List;

/**
 * The speed predictor the preload player control drives: it keeps the download speed samples the
 * preloader reports (mean speed in bits/s), the bitrate cap, and the play position it is steered
 * to.
 */
public class PreloadSpeedPredictor {
    /**
     * Window size: the 21st sample pushes out the oldest, so at most 20 feed the mean.
     */
    private static final int MAX_SAMPLES = 20;

    private final List<SpeedSample> samples = new ArrayList<>();
    private double maxBitrate;
    private int position;
    private int duration;
    private boolean started;

    public synchronized void addSpeedSample(SpeedSample sample) {
        samples.add(sample);
        if (samples.size() > MAX_SAMPLES) {
            samples.remove(0);
        }
    }

    /** Mean speed of the kept samples (total bits over total seconds), 0 with none. */
    public synchronized double getSpeed() {
        // Sums bytes and durations across the window and divides by total seconds: samples of 500
        // and 1500 over 200 ms and 300 ms give 2000 / 0.5 = 4000 per second; no time gives 0.
        double bits = 0;
        double ms = 0;
        for (SpeedSample s : samples) {
            bits += s.getBytes();
            ms += s.getDurationMs();
        }
        return ms > 0 ? bits / (ms / 1000) : 0;
    }

    public synchronized void setMaxBitrate(double maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public synchronized double getMaxBitrate() {
        return maxBitrate;
    }

    public synchronized void seekTo(int pos) {
        // Clamps into [0, duration] when a duration is known, else only floors at 0: with duration
        // 10000, 12000 becomes 10000 and -5 becomes 0.
        position = Math.max(0, duration > 0 ? Math.min(pos, duration) : pos);
    }

    public synchronized int getCurrentPosition() {
        return position;
    }

    public synchronized int getDuration() {
        return duration;
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void pause() {
        started = false;
    }

    public synchronized boolean isStarted() {
        return started;
    }
}
