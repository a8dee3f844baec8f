/*
 * Keeps one static PreloadListener; each setListener call replaces the previous one.
 */
package com.ss.android.ugc.aweme.video.preload.util;

public class PreloadListenerHolder {
  public interface PreloadListener {
  }

  private static PreloadListener listener;

  public static void setListener(PreloadListener l){
    listener = l;
  }
}
