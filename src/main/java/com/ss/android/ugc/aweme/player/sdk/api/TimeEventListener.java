/*
 * Reports timing values for prepare, first frame, buffering, seek and end; all five are abstract.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public interface TimeEventListener {

    void onPrepareTime(long prepareTime);
    void onFirstFrameTime(long firstFrameTime);
    void onBufferTime(long bufferTime);
    void onSeekTime(long seekTime);
    void onEndTime(long endTime);
}
