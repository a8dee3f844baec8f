/*
 * Lets a listener receive playback events by overriding only the callbacks it needs, since every
 * method has an empty default. Most callbacks take an event name, either alone or with int, long,
 * float, boolean, JSON, state or error payloads. The start, end and drop families each add a
 * boolean flag variant. The last group is keyed by a source id instead of an event name.
 * Deprecated callbacks keep their empty defaults, so existing implementations still compile.
 */
package com.ss.android.ugc.aweme.simkit.playerconfig;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlaySession;
import com.ss.android.ugc.playerkit.model.PlayerError;
import com.ss.android.ugc.playerkit.model.PlayerMetrics;

import org.json.JSONObject;

/**
 * Playback event callbacks; every method is a no-op unless overridden.
 */
public interface PlayerEventListener {

  @Deprecated
  default void onPlayerStateChanged(MediaError state) {}

  @Deprecated
  default void onPlayerStats(PlaySession session) {}

  @Deprecated
  default void onPlayerError(PlayerError ex) {}

  default void onEvent(String name) {}

  default void onEventWithInt(String name, int value) {}

  default void onEventWithIntAndFloat(String name, int value, float f) {}

  default void onEventWithTwoInts(String name, int a, int b) {}

  /**
   * The int comes before the JSON object here, unlike onJsonEvent, which takes only a type and the
   * object.
   */
  default void onEventWithJson(String name, int index, JSONObject json) {}

  default void onEventWithLong(String name, long value) {}

  default void onEventWithLongAndInt(String name, long l, int i) {}

  default void onEventWithTwoLongs(String name, long a, long b) {}

  /**
   * The payload is an SdkPlayerListener, passed with one int alongside it.
   */
  default void onEventWithInfo(String name, SdkPlayerListener listener, int extra) {}

  default void onEventWithState(String name, MediaError state) {}

  /**
   * Despite the parameter name, this payload is a PlayerError; PlayerMetrics arrives only through
   * onRenderFirstFrame.
   */
  default void onEventWithMetrics(String name, PlayerError metrics) {}

  default void onJsonEvent(String type, JSONObject data) {}

  default void onFlagEvent(String name, boolean value) {}

  @Deprecated
  default void onLegacyState(MediaError state) {}

  /**
   * The end family matches onEventStart and onEventStartWithFlag and adds a state variant.
   */
  default void onEventEnd(String name) {}

  default void onEventEndWithState(String name, MediaError state) {}

  default void onEventEndWithFlag(String name, boolean flag) {}

  @Deprecated
  default void onFlagChanged(boolean enabled) {}

  @Deprecated
  default void onSpeedChanged(float speed) {}

  default void onEventStart(String name) {}

  default void onEventStartWithFlag(String name, boolean flag) {}

  @Deprecated
  default void onMutedChanged(boolean muted) {}

  default void onEventDrop(String name) {}

  default void onEventDropWithFlag(String name, boolean flag) {}

  default void onBufferStart(String name) {}

  default void onBufferEnd(String name) {}

  default void onRenderStart(String name) {}

  default void onRenderEnd(String name) {}

  @Deprecated
  default void onSeekStart(String name) {}

  default void onSeekEnd(String name) {}

  default void onFinish(String name) {}

  // Play-state events of a source, as the feed's listeners take them.

  default void onRenderFirstFrame(String sourceId, PlayerMetrics metrics) {}

  default void onPlaying(String sourceId) {}

  default void onResumePlay(String sourceId) {}

  default void onPausePlay(String sourceId) {}

  default void onPlayStop(String sourceId) {}

  default void onPlayCompletedFirstTime(String sourceId) {}

  default void onPlayCompleted(String sourceId) {}
}
