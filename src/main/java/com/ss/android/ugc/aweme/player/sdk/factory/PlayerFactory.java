/*
 * Maps the decoder type in PlayerTypes to an SdkPlayer constructor call. Ijk, IjkHardware, TT and
 * TT_IJK_ENGINE all use the five-argument constructor with context, hardware-decode flag, init
 * config, init params and the PlayerTypes itself. Any other type, including a null decoder type,
 * matches no branch and falls back to the context-only constructor.
 */
package com.ss.android.ugc.aweme.player.sdk.factory;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.impl.SdkPlayer;
import com.ss.android.ugc.playerkit.model.PlayerTypes;

/**
 * Player Factory to create the an instance of {@link Player}.
 */
public class PlayerFactory {

    public static Player createPlayer(@NonNull PlayerTypes playerTypes) {
        // These branches build identical players; only TT_HARDWARE changes an argument.
        if (playerTypes.getDecoderType() == PlayerTypes.DecoderType.Ijk) {
            return new SdkPlayer(playerTypes.getContext(), playerTypes.isHardwareDecode(),
                    playerTypes.getInitConfig(), playerTypes.getInitParams(), playerTypes);
        } else if (playerTypes.getDecoderType() == PlayerTypes.DecoderType.IjkHardware) {
            return new SdkPlayer(playerTypes.getContext(), playerTypes.isHardwareDecode(),
                    playerTypes.getInitConfig(), playerTypes.getInitParams(), playerTypes);
        } else if (playerTypes.getDecoderType() == PlayerTypes.DecoderType.TT
                || playerTypes.getDecoderType() == PlayerTypes.DecoderType.TT_IJK_ENGINE) {
            return new SdkPlayer(playerTypes.getContext(), playerTypes.isHardwareDecode(),
                    playerTypes.getInitConfig(), playerTypes.getInitParams(), playerTypes);
        } else if (playerTypes.getDecoderType() == PlayerTypes.DecoderType.TT_HARDWARE) {
            // Passes true regardless of isHardwareDecode, so a TT_HARDWARE request whose
            // isHardwareDecode is false still gets hardware decoding.
            return new SdkPlayer(playerTypes.getContext(), true, playerTypes.getInitConfig(), playerTypes.getInitParams(), playerTypes);
        }
        else {
            return new SdkPlayer(playerTypes.getContext());
        }
    }

}
