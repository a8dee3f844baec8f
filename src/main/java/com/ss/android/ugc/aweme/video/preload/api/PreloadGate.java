/*
 * Contract with a readiness check and a per-source check for whether preloading may proceed.
 */
package com.ss.android.ugc.aweme.video.preload.api;

public interface PreloadGate {
  boolean isReady();

  boolean canPreload(String from);
}
