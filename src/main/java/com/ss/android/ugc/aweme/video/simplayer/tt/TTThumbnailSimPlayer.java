/*
 * Acts as the PlayerInfo of a TTSimPlayer and supplies thumbnail frames for a progress value. It
 * returns a Callable from ThumbnailUtils, and no decoding happens until the caller runs it.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.player.sdk.api.LegacyPlayer;
import com.ss.android.ugc.aweme.player.sdk.engine.VideoModelConverter;
import com.ss.android.ugc.aweme.video.simplayer.AbstractSimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.ConfigHolder;
import com.ss.android.ugc.aweme.video.simplayer.PlayerInfo;
import com.ss.android.ugc.aweme.video.simplayer.frame.ThumbnailFrame;

import java.util.concurrent.Callable;

public class TTThumbnailSimPlayer extends PlayerInfo {
    public TTThumbnailSimPlayer(LegacyPlayer legacyPlayer, AbstractSimPlayer abstractSimPlayer, ConfigHolder configHolder) {
        super(legacyPlayer, abstractSimPlayer, configHolder);
    }

    @Override
    public Callable<ThumbnailFrame> createThumbnailTask(float progress) {
        // The owner's session model and source thumb info are resolved when the task is created,
        // while the playback state's config is read only when the task runs.
        return ThumbnailUtils.createThumbnailTask(progress, getPlaybackState(), VideoModelConverter.toVideoModel(owner.getPlayerSession()), ThumbInfoUtils.getThumbInfo(owner.getSourceInfo()));
    }
}
