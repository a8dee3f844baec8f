/*
 * Callers hand it a VideoPlayerConfig through setSource, preload or prepareNext, start it through
 * resume or resumePlay, and hear from it through added listeners. Per-source reads and controls
 * live on the PlayerState from getState, and the PlayerCacheApi from getCacheManager drops
 * prepared work. PlayerState's default methods build their answers from its abstract getters, so
 * an implementation supplies only those.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.video.VideoPlayerConfig;
import com.ss.android.ugc.aweme.video.simplayer.frame.ThumbnailFrame;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.model.PlayerTypes;

import java.util.concurrent.Callable;

/**
 * The engine-level player under SimKit: it is given a VideoPlayerConfig (setSource, preload),
 * started (resume) and watched through OnUIPlayListener; its state and controls are in
 * PlayerState. SimKit's own player (simkit.playerconfig.SimPlayer) wraps one of these.
 */
public interface SimPlayer {

    /** The state of the player and the controls on a prepared source. */
    interface PlayerState {
        Player.PlaybackState getPlaybackState();

        float getSpeedAt(int level);

        long getDuration();

        long getCurrentPosition();

        void mute();

        void unmute();

        void setBufferSize(int size);

        int getPlaybackSpeed();

        int getStateCode();

        String getDataSource();

        int getVideoWidth();

        int getVideoHeight();

        String getPlayUrl();

        float getVolume();

        float getSpeed();

        PlayerTypes.DecoderType getDecoderType();

        boolean isPlaying();

        PlayerMedia getMedia();

        Callable<ThumbnailFrame> getThumbnail(float time);

        /** A task giving the seek thumbnail at the progress (percent). */
        default Callable<ThumbnailFrame> createThumbnailTask(float progress) {
            // Uses float math on the duration: progress 25 with a duration of 60000 asks
            // getThumbnail for 15000, in the duration's unit.
            return getThumbnail(getDuration() * progress / 100f);
        }

        void setVolume(float volume);

        void pause();

        void seekTo(int ms);

        void stop();

        /** The reporter's view of the play; the engines here know none of these: -1, "" or false. */
        default float getPlayBitrate() {
            return -1;
        }

        /** Milliseconds played so far. */
        default long getPlayedDuration() {
            // Equals the current position, so after a seek it shows the new position rather than
            // the time watched.
            return getCurrentPosition();
        }

        default String getDecoderName() {
            // Uses the enum constant's name, so renaming a DecoderType constant changes what is
            // reported; getDecoderType must not return null here.
            return getDecoderType().name();
        }

        default int getBufferSize() {
            return -1;
        }

        default int getRenderType() {
            return -1;
        }

        default boolean isLoop() {
            // Returns false unless overridden, even when the request's VideoPlayerConfig loops.
            return false;
        }

        default long getBufferingTime() {
            return -1;
        }

        default int getBufferingReason() {
            return -1;
        }

        /** What the reporter prints of the player. */
        default Object getPlayerInfo() {
            // Rebuilt on each call from four getters and joined by spaces, with the size written
            // as width x height: width 720 and height 1280 put "720x1280" in the middle.
            return getDecoderType() + " " + getVideoWidth() + "x" + getVideoHeight() + " " + getPlaybackState();
        }

        /** An engine option by its number; -1 when not known. */
        default long getOption(int key) {
            return -1;
        }

        /** The request being played; null when not known. */
        default PlayRequest getPlayRequest() {
            return null;
        }
    }

    /** Drops what the player holds prepared for a later play. */
    interface PlayerCacheApi {
        void invoke();
    }

    void setSource(VideoPlayerConfig videoPlayerConfig);

    void preload(VideoPlayerConfig videoPlayerConfig);

    /** Readies the next video ahead of its play: by default it is preloaded. */
    default void prepareNext(VideoPlayerConfig videoPlayerConfig) {
        preload(videoPlayerConfig);
    }

    void setSurface(Surface surface);

    void release();

    void resume();

    void resumePlay();

    void addPlayListener(OnUIPlayListener listener);

    void setSpeed(float speed);

    /**
     * The returned PlayerState carries the reads and controls of the current source.
     */
    PlayerState getState();

    PlayerCacheApi getCacheManager();
}
