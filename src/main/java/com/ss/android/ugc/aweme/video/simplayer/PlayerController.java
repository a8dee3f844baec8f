/*
 * Two calls, start and pause, neither returning anything.
 */
package com.ss.android.ugc.aweme.video.simplayer;

/**
 * Start and pause of the player a sim player wraps.
 */
interface PlayerController {
    void start();

    void pause();
}
