/*
 * Creates a Player by asking the host from PlayerDependencies for a player with the given decoder
 * type, async and enabled flags, then wrapping that result through PlayerFactory.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.factory.PlayerFactory;
import com.ss.android.ugc.aweme.video.depend.PlayerDependencies;
import com.ss.android.ugc.playerkit.model.PlayerTypes.DecoderType;

public class TTPlayerFactory {
    public static Player createPlayer(DecoderType decoderType, boolean async, boolean enabled) {
        return PlayerFactory.createPlayer(PlayerDependencies.get().getPlayerHost().createPlayer(decoderType, async, enabled));
    }
}
