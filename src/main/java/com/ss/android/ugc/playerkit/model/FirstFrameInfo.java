/*
 * Immutable record pairing a source id with its first-frame cost in milliseconds; nothing here
 * checks either value.
 */
package com.ss.android.ugc.playerkit.model;

/**
 * The first frame of a source: when it showed and how long it took from the prepare.
 */
public class FirstFrameInfo {
    public final String sourceId;
    public final long costMs;

    public FirstFrameInfo(String sourceId, long costMs) {
        this.sourceId = sourceId;
        this.costMs = costMs;
    }
}
