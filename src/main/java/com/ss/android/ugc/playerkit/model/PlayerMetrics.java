/*
 * Mutable pair of a source id and its first-frame cost in milliseconds, handed to listeners; both
 * fields are public and writable.
 */
package com.ss.android.ugc.playerkit.model;

/**
 * Figures of one playback handed to listeners at the first frame.
 */
public class PlayerMetrics {
    public String sourceId;
    public long firstFrameCostMs;

    public PlayerMetrics(String sourceId, long firstFrameCostMs) {
        this.sourceId = sourceId;
        this.firstFrameCostMs = firstFrameCostMs;
    }
}
