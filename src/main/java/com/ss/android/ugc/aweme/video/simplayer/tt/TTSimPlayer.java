/*
 * Specializes AbstractSimPlayer for the TT engine. It reports itself active and able to do both
 * full and lite prepares, and it builds prepare data through SimPlayerHelper. Its play-info
 * callbacks, player info and source info are TT-specific. Thumbnail support comes from the player
 * info and from source info that wraps thumbnail info parsed from the render config, and each
 * speed change also starts a thumbnail download.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.player.sdk.api.LegacyPlayer;
import com.ss.android.ugc.aweme.player.sdk.engine.VideoModelConverter;
import com.ss.android.ugc.aweme.video.PlayInfoCallback;
import com.ss.android.ugc.aweme.video.simplayer.AbstractSimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.PlayOptions;
import com.ss.android.ugc.aweme.video.simplayer.PlayRequest;
import com.ss.android.ugc.aweme.video.simplayer.PlayerInfo;
import com.ss.android.ugc.aweme.video.simplayer.SourceInfo;
import com.ss.android.ugc.playerkit.config.PrepareData;
import com.ss.android.ugc.playerkit.runtime.model.RenderConfig;

public class TTSimPlayer extends AbstractSimPlayer {
    @Override
    protected boolean isActive() {
        return true;
    }

    public TTSimPlayer(LegacyPlayer legacyPlayer, boolean reuseEnabled, PlayOptions playOptions) {
        super(legacyPlayer, reuseEnabled, playOptions);
    }

    @Override
    protected boolean supportsFullPrepare() {
        return true;
    }

    @Override
    protected boolean supportsLitePrepare() {
        return true;
    }

    @Override
    protected PlayInfoCallback createConfig(boolean enabled) {
        return new TTPlayInfoCallback(enabled);
    }

    @Override
    protected PrepareData createRequest(PlayRequest playRequest) {
        return SimPlayerHelper.createDashPrepareData(playRequest);
    }

    @Override
    public PlayerInfo createPlayerInfo() {
        // Passes itself and its shared state so the thumbnail player can later read this player's
        // session and source info.
        return new TTThumbnailSimPlayer(this.player, this, this.sharedState);
    }

    @Override
    public SourceInfo createSourceInfo(RenderConfig renderConfig) {
        return new TTThumbnailInfoHolder(ThumbnailUtils.parseThumbInfo(renderConfig));
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        // Runs after the base speed change. downloadThumbnail uses the playback state's model when
        // that state has a config, otherwise the session's model; that model's first thumb info
        // wins over the source info, and nothing is downloaded when none is found.
        ThumbnailUtils.downloadThumbnail(this.playerInfo.getPlaybackState(), VideoModelConverter.toVideoModel(this.playerSession), ThumbInfoUtils.getThumbInfo(this.sourceInfo));
    }
}
