/*
 * Callback interface for playback events, most of which carry an sdkKey string. Only
 * onPreparePlay, onResumePlay, onPlayCompletedFirstTime and onPlayCompleted(String) must be
 * implemented; every other method is an empty default. Deprecated overloads without sdkKey sit
 * beside the keyed ones as separate methods, so overriding one does not receive calls made to the
 * other. The Keep annotation stops code shrinkers from removing or renaming these methods.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import androidx.annotation.Keep;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener;
import com.ss.android.ugc.playerkit.model.FirstFrameInfo;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlaySession;

import org.json.JSONObject;

/**
 * 播放事件回调。
 */
@Keep
public interface OnUIPlayListener {


    /**
     * 准备播放。
     */
    @Deprecated
    void onPreparePlay(String sdkKey);
    /**
     * 播放器释放。
     */
    default void onPlayRelease(String sdkKey) {}

    default void onDecoderBuffering(String sdkKey, boolean buffer) {}
    default void onBuffering(String sdkKey, boolean buffer) {}

    void onResumePlay(String sdkKey);
    default void onPausePlay(String sdkKey) {}
    default void onPlayStop(String sdkKey) {}

    /**
     * Deprecated form without sdkKey; the overload below is a separate no-op, so override
     * whichever one the caller actually invokes.
     */
    @Deprecated
    default void onRetryOnError(MediaError error) {}

    default void onRetryOnError(String sdkKey, MediaError error) {}

    default void onPlayPause(String sdkKey) {}


    /**
     * 第一次播放结束
     */
    void onPlayCompletedFirstTime(String sdkKey);


    /**
     * This deprecated overload and the one below are distinct from the sdkKey versions above and
     * are not forwarded to them.
     */
    @Deprecated
    default void onDecoderBuffering(boolean buffer) {

    }

    @Deprecated
    default void onBuffering(boolean buffer) {

    }


    /**
     * Float overload kept for old callers; the sdkKey form below passes position and duration as
     * longs, with position in milliseconds.
     */
    @Deprecated
    default void onPlayProgressChange(float percent) {

    }

    /**
     * width,height变化。
     */
    default void onVideoSizeChanged(String sdkKey, int width, int height) {

    }

    /**
     * 播放进度变化回调。
     * @param sdkKey
     * @param position ms .
     */
    default void onPlayProgressChange(String sdkKey, long position, long duration) {

    }

    /**
     * Internal event of player.
     */
    default void onPlayerInternalEvent(String sdkKey, int what, JSONObject extra) {}


    /**
     * complete render的第一帧
     */
    @Deprecated
    default void onRenderFirstFrame(FirstFrameInfo firstFrameInfo) {

    }

    default void onRenderFirstFrame(String sdkKey, FirstFrameInfo firstFrameInfo) {

    }

    /**
     * 走Resume方法时渲染首帧
     */
    @Deprecated
    default void onRenderFirstFrameFromResume(String sdkKey) {

    }

    /**
     * 播放器开始向surface送帧。
     */
    default void onPlaying(String sdkKey) {

    }


    @Deprecated
    default void onPlayFailed(MediaError mediaError) {

    }

    default void onPlayFailed(String sdkKey, MediaError mediaError) {

    }

    @Deprecated
    default void onRenderReady(PlaySession playSession) {}

    /**
     * 完成缓冲
     */
    default void onCompleteLoaded(String sdkKey, boolean complete) {

    }

    default void onBufferedPercent(String sdkKey, long playPosition, int percent) {

    }

    default void onBufferedTimeMs(String sdkKey, long time) {}

    default void onSeekStart(String sdkKey, int playPosition, float playProgress) {

    }

    default void onSeekEnd(String sdkKey, boolean fromUser) {

    }

    /**
     * One of three onPlayStop overloads, alongside the sdkKey-only one and the JSONObject one;
     * each is its own empty default.
     */
    default void onPlayStop(String sdkKey, boolean isCompleted) {

    }

    /**
     * Abstract, unlike the loop-count overload below, so every implementer must handle plain
     * completion.
     */
    void onPlayCompleted(String sdkKey);

    default void onPlayCompleted(String sdkKey, int totalLoopCount) {

    }

    default void onPlayStop(String sdkKey, JSONObject extra) {

    }

    default void onVideoBitrateChanged(String sdkKey, SdkPlayerListener sdkPlayerListener, int bitrate) {
    }

    default void onPlayPrepare(String sdkKey) {}
}
