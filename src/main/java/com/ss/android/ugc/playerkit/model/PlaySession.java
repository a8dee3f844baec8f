/*
 * Records a play session's source id, codec flag and start time; endTime holds -1 until setEndTime
 * is called.
 */
package com.ss.android.ugc.playerkit.model;

public class PlaySession {
    private String sourceId;
    private boolean isByteVc1;
    private long startTime;
    private long endTime = -1;


    public PlaySession(String sourceId, boolean byteVc1, long startTime) {
        this.sourceId = sourceId;
        isByteVc1 = byteVc1;
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}
