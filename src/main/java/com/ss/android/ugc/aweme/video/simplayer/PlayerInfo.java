/*
 * Exposes playback state and controls of a LegacyPlayer by delegating each call to it. Media is
 * read live from the owning AbstractSimPlayer's field, so it follows the owner's latest setSource.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.LegacyPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.video.simplayer.frame.ThumbnailFrame;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.model.PlayerTypes;

import java.util.concurrent.Callable;

public class PlayerInfo implements SimPlayer.PlayerState {
    /**
     * Read on every getMedia call rather than copied, so clearing the owner's media clears what
     * this returns.
     */
    protected AbstractSimPlayer owner;
    protected LegacyPlayer player;
    protected ConfigHolder config;

    public PlayerInfo(LegacyPlayer player, AbstractSimPlayer abstractSimPlayer, ConfigHolder configHolder) {
        this.player = player;
        this.owner = abstractSimPlayer;
        this.config = configHolder;
    }

    @Override
    public Player.PlaybackState getPlaybackState() {
        return this.player.getState();
    }

    @Override
    public float getSpeedAt(int i) {
        return this.player.getSpeedAt(i);
    }

    @Override
    public long getDuration() {
        return this.player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public void mute() {
        LegacyPlayer player = this.player;
        // Only mute, setBufferSize and unmute check the player for null before calling it.
        if (player != null) {
            player.mute();
        }
    }

    @Override
    public void setBufferSize(int i) {
        LegacyPlayer player = this.player;
        if (player != null) {
            player.setBufferSize(i);
        }
    }

    @Override
    public void unmute() {
        LegacyPlayer player = this.player;
        if (player != null) {
            player.unmute();
        }
    }

    @Override
    public int getPlaybackSpeed() {
        // The float is cast to int, which truncates toward zero: 1.5 becomes 1 and 0.75 becomes 0.
        return (int) this.player.getSpeedAt(9);
    }

    @Override
    public int getStateCode() {
        Player.PlaybackState playbackState = this.player.getState();
        // Falls back to 0 when the player reports no state; getDataSource uses "" and the size
        // getters use -1 for the same case.
        return playbackState != null ? playbackState.state : 0;
    }

    @Override
    public String getDataSource() {
        Player.PlaybackState playbackState = this.player.getState();
        return playbackState != null ? playbackState.dataSource : "";
    }

    @Override
    public int getVideoWidth() {
        Player.PlaybackState playbackState = this.player.getState();
        return playbackState != null ? playbackState.videoWidth : -1;
    }

    @Override
    public String getPlayUrl() {
        return this.player.getPlayUrl();
    }

    /**
     * Volume and speed are both read through getSpeedAt, each with its own index argument.
     */
    @Override
    public float getVolume() {
        return this.player.getSpeedAt(10);
    }

    @Override
    public float getSpeed() {
        return this.player.getSpeedAt(8);
    }

    @Override
    public PlayerTypes.DecoderType getDecoderType() {
        // Always reports TT, whatever player is wrapped.
        return PlayerTypes.DecoderType.TT;
    }

    @Override
    public int getVideoHeight() {
        Player.PlaybackState playbackState = this.player.getState();
        return playbackState != null ? playbackState.videoHeight : -1;
    }

    @Override
    public boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    public PlayerMedia getMedia() {
        return this.owner.media;
    }

    @Override
    public void setVolume(float volume) {
        // The same value goes to both channel arguments.
        this.player.setVolume(volume, volume);
    }

    @Override
    public void pause() {
        this.player.pause();
    }

    @Override
    public void seekTo(int ms) {
        this.player.seekTo(ms);
    }

    @Override
    public void stop() {
        this.player.stop();
    }

    @Override
    public Callable<ThumbnailFrame> getThumbnail(float time) {
        return null;
    }
}
