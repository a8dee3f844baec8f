/*
 * Supplies players for a decoder type through TTPlayerFactory, always passing async as false
 * together with the inherited enabled flag.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.video.PlayInfoCallback;
import com.ss.android.ugc.playerkit.model.PlayerTypes.DecoderType;

public class TTPlayInfoCallback extends PlayInfoCallback {
    public TTPlayInfoCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public Player obtainPlayer(DecoderType decoderType) {
        return TTPlayerFactory.createPlayer(decoderType, false, enabled);
    }
}
