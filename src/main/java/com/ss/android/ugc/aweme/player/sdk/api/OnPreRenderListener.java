/*
 * Callback for off-screen pre-rendering, keyed by the source's id.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Told when a preloaded source has rendered its first frame off screen.
 */
public interface OnPreRenderListener {
    void onPreRender(String sourceId);
}
