/*
 * Wraps a player state object behind the Engine2 interface, forwarding duration, position, seek,
 * stop and thumbnail-task calls to it; when the player is null, every call does nothing.
 */
package com.ss.android.ugc.aweme.simkit.adapter;

import com.ss.android.ugc.aweme.simkit.playerconfig.SimPlayer;

import java.util.concurrent.Callable;

public class PlayerControlAdapter implements SimPlayer.Engine2 {
    private com.ss.android.ugc.aweme.video.simplayer.SimPlayer.PlayerState player;

    public PlayerControlAdapter(com.ss.android.ugc.aweme.video.simplayer.SimPlayer.PlayerState player) {
        this.player = player;
    }

    /**
     * With no player, duration and position both report 0 rather than failing.
     */
    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public void seekTo(int mills) {
        if (player == null) return;
        player.seekTo(mills);
    }

    @Override
    public void stop() {
        if (player == null) return;
        player.stop();
    }

    /**
     * Returns null instead of a task when no player is wrapped, so callers must check before
     * submitting it.
     */
    @Override
    public Callable<com.ss.android.ugc.aweme.video.simplayer.frame.ThumbnailFrame> createRenderTask(float ratio) {
        return player == null ? null : player.createThumbnailTask(ratio);
    }
}
