/*
 * Builds a TTSimPlayer backed by a DelegatePlayer over a player context that the host creates. The
 * cache flag goes to that context, the preload flag into PlayOptions, and the reuse flag straight
 * to the player.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.player.sdk.delegate.DelegatePlayer;
import com.ss.android.ugc.aweme.player.sdk.delegate.PlayerContext;
import com.ss.android.ugc.aweme.video.depend.PlayerDependencies;
import com.ss.android.ugc.aweme.video.simplayer.PlayOptions;
import com.ss.android.ugc.aweme.video.simplayer.PlayerBuilder;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayer;

public class TTSimPlayerBuilder extends PlayerBuilder {
    @Override
    public SimPlayer build() {
        PlayerContext playerContext = PlayerDependencies.get().getPlayerHost().createPlayerContext(this.cacheEnabled);
        PlayOptions playOptions = new PlayOptions.Builder().setPreloadEnabled(this.preloadEnabled).build();
        DelegatePlayer delegatePlayer = new DelegatePlayer(playerContext);

	    return new TTSimPlayer(delegatePlayer, this.reuseEnabled, playOptions);
    }
}
