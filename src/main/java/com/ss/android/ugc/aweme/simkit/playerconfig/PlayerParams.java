/*
 * Holds the settings and state flags of one player instance in private fields with initial values.
 * Looping, caching and hardware decoding start on, while autoplay, preload, retry, pause, release,
 * first frame and end start off, and scale mode starts at Normal. Only muted and priority have
 * setters, and each returns this so calls chain, e.g. new
 * PlayerParams().setMuted(true).setPriority(2).
 */
package com.ss.android.ugc.aweme.simkit.playerconfig;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener;
import com.ss.android.ugc.aweme.video.PrepareConfig;

import java.util.List;

/**
 * Parameters for a player instance.
 */
public class PlayerParams {

  private boolean looping = true;
  private boolean autoPlay = false;
  private boolean muted;
  private int priority = 0;
  private boolean ready = false;
  private boolean cacheEnabled = true;
  private boolean preloadEnabled = false;
  private boolean hardwareDecode = true;
  /**
   * This field starts null and no method of this class assigns it, so getSize returns null.
   */
  private Size size;
  private String tag = "";
  private boolean retryOnError = false;
  private PrepareConfig scaleMode = PrepareConfig.Normal;
  /**
   * This starts at 0, and surfaces and listener likewise start null, with no setters to change
   * them.
   */
  private long startPosition;
  private List<Surface> surfaces;
  private boolean paused = false;
  private boolean released = false;
  private boolean firstFrameShown = false;
  private SdkPlayerListener listener = null;
  private boolean ended = false;

  public boolean isMuted() {
    return muted;
  }

  public PlayerParams setMuted(boolean muted) {
    this.muted = muted;
    return this;
  }

  public boolean isEnded() {
    return ended;
  }

  public long getStartPosition() {
    return startPosition;
  }

  public List<Surface> getSurfaces() {
    return surfaces;
  }

  public SdkPlayerListener getListener() {
    return listener;
  }

  public boolean isFirstFrameShown() {
    return firstFrameShown;
  }

  public PrepareConfig getScaleMode() {
    return scaleMode;
  }

  public boolean isLooping() {
    return looping;
  }

  public boolean isAutoPlay() {
    return autoPlay;
  }


  /**
   * Size has no constructor or setters, so a new Size reports a width and height of 0.
   */
  public static class Size {
    private int width;   // 宽
    private int height;  // 高

    public int getWidth() {
      return width;
    }

    public int getHeight() {
      return height;
    }
  }

  public int getPriority() {
    return priority;
  }

  public PlayerParams setPriority(int priority) {
    this.priority = priority;
    return this;
  }

  public Size getSize() {
    return size;
  }

  public boolean isReady() {
    return ready;
  }

  public boolean isCacheEnabled() {
    return cacheEnabled;
  }

  public boolean isPreloadEnabled() {
    return preloadEnabled;
  }

  public boolean isHardwareDecode() {
    return hardwareDecode;
  }

  public String getTag() {
    return tag;
  }
}
