/*
 * Adds progress and bitrate callbacks to OnUIPlayListener; neither has a default body.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener;

public interface ExtendedPlayListener extends OnUIPlayListener {

    void onProgress(long percent);

    void onBitrateChanged(SdkPlayerListener sdkPlayerListener, int bitrate);

}
