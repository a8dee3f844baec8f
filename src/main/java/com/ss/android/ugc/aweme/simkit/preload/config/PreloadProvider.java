/*
 * Supplies the preload pipeline with a mostly fixed set of collaborators around one
 * PreloadSettings object given at construction. Its player control forwards position, seek, pause,
 * start, duration and bitrate calls to the speed predictor held by the SimContext singleton, and
 * turns loaded byte counts into speed samples. Most other hooks are inert: the reporter ignores
 * its events, several getters return null, and the enable flags are constants. Getters that build
 * objects create a new instance on each call rather than caching one.
 */
package com.ss.android.ugc.aweme.simkit.preload.config;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.player.sdk.api.RequestClient;
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener;
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoInfo2;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedSample;
import com.ss.android.ugc.aweme.video.preload.PreloadDelegate;
import com.ss.android.ugc.aweme.video.preload.api.PreloadConfigProvider;
import com.ss.android.ugc.aweme.video.preload.api.PreloadEventSender;
import com.ss.android.ugc.aweme.video.preload.api.PreloadGate;
import com.ss.android.ugc.aweme.video.preload.api.PreloadPlayerControl;
import com.ss.android.ugc.aweme.video.preload.api.PreloadPriorityMapper;
import com.ss.android.ugc.aweme.video.preload.api.PreloadReporter;
import com.ss.android.ugc.aweme.video.preload.api.PreloadSettings;
import com.ss.android.ugc.playerkit.model.VideoSource;

public class PreloadProvider implements PreloadDelegate {

  /**
   * The settings given at construction; getSettings and getPreloadSettings both return this same
   * object.
   */
  private PreloadSettings config;

  public PreloadProvider(@NonNull PreloadSettings config) {
    this.config = config;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public boolean canPreload(VideoSource source) {
    return true;
  }

  @Override
  public PreloadConfigProvider getConfigProvider() {
    // A new anonymous provider with no overrides is built on every call.
    return new PreloadConfigProvider() {
    };
  }

  @Override
  public PreloadSettings getSettings() {
    return config;
  }

  @Override
  public PreloadPriorityMapper getPriorityMapper() {
    return new PreloadPriorityMapper() {
      @Override
      public Integer mapPriority(int priority) {
        // Identity mapping: the int is boxed and returned unchanged, e.g. 3 maps to 3.
        return priority;
      }
    };
  }

  @Override
  public PreloadPlayerControl getPlayerControl() {
    return new PreloadPlayerControl() {
      @Override
      public int getCurrentPosition() {
        // The predictor is fetched from SimContext on every call, so these methods follow whatever
        // predictor the singleton holds at that moment.
        return com.ss.android.ugc.playerkit.core.SimContext.getInstance().getSpeedPredictor().getCurrentPosition();
      }

      @Override
      public void setMaxBitrate(int maxBitrate) {
        com.ss.android.ugc.playerkit.core.SimContext.getInstance().getSpeedPredictor()
            .setMaxBitrate((double) maxBitrate);
      }

      @Override
      public void seekTo(int pos) {
        com.ss.android.ugc.playerkit.core.SimContext.getInstance().getSpeedPredictor().seekTo(pos);
      }

      @Override
      public void pause() {
        com.ss.android.ugc.playerkit.core.SimContext.getInstance().getSpeedPredictor().pause();
      }

      @Override
      public void reportSpeedSample(double value, double bytesLoaded, long intervalMs) {
        // The value argument is ignored; bytes become bits by multiplying by 8, e.g. 1000 bytes
        // over 200 ms give SpeedSample(8000, 200).
        com.ss.android.ugc.playerkit.core.SimContext.getInstance().getSpeedPredictor()
            .addSpeedSample(new SpeedSample(bytesLoaded * 8, intervalMs));
      }

      @Override
      public void start() {
        com.ss.android.ugc.playerkit.core.SimContext.getInstance().getSpeedPredictor().start();
      }

      @Override
      public int getDuration() {
        return com.ss.android.ugc.playerkit.core.SimContext.getInstance().getSpeedPredictor().getDuration();
      }

      // Does nothing, so the shared predictor is left untouched.
      @Override
      public void release() {

      }
    };
  }

  @Override
  public PreloadSettings getPreloadSettings() {
    return config;
  }

  @Override
  public PreloadReporter getReporter() {
    return new PreloadReporter() {
      @Override
      public void reportVideoInfo(String event, VideoInfo2 videoInfo) {

      }

      @Override
      public void reportMessage(String event, String msg) {

      }
    };
  }

  @Override
  public SdkPlayerListener createPlayerListener(String tag, SdkPlayerSource source) {
    // No listener is created; callers get null for any tag and source.
    return null;
  }

  @Override
  public PreloadEventSender getEventSender() {
    return null;
  }

  @Override
  public RequestClient getRequestClient() {
    return null;
  }

  @Override
  public boolean isPreloadEnabled() {
    // Returns false regardless of isEnabled, which returns true.
    return false;
  }

  @Override
  public PreloadGate getPreloadGate() {
    return null;
  }

  @Override
  public boolean isCacheEnabled() {
    return false;
  }

  public boolean isSeekEnabled() {
    return false;
  }
}
