/*
 * A bitrate paired with a gear name. By default the gear name is the bitrate as decimal text, so
 * 800000 gives "800000".
 */
package com.ss.android.ugc.aweme.player.sdk.model;

/**
 * One bitrate (gear) of a video as the player reports it when it switches.
 */
public interface SdkPlayerListener {
    int getBitRate();

    default String getGearName() {
        return String.valueOf(getBitRate());
    }
}
