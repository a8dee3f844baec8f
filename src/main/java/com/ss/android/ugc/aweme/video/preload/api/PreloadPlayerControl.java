/*
 * Player operations: bitrate cap, seeking, start and pause, position and duration queries,
 * speed-sample reporting and release.
 */
package com.ss.android.ugc.aweme.video.preload.api;

public interface PreloadPlayerControl {
    void setMaxBitrate(int maxBitrate);

    void seekTo(int msec);

    void start();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void reportSpeedSample(double avgSpeed, double speed, long bytes);

    void release();
}
