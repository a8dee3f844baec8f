package com.ss.android.ugc.aweme.player.sdk.api;

import com.ss.android.ugc.playerkit.model.PlayerTypes;

/**
 * Exposes methods to start / release player instance
 *
 */
public interface PlayerProvider {

    /**
     * Acquire Player instance
     *
     * @param decoderType decoder which the player created by
     */
    Player obtainPlayer(PlayerTypes.DecoderType decoderType);

    /**
     * prepare/start video
     * start decode the data
     * @param uri      data source
     * @param position video start data source position
     */
    void startPlayer(String uri, long position, PlayerTypes.DecoderType decoderType, boolean metadata, boolean addToPool);

    /**
     * preparing the info needed to start player later
     *
     * @param uri      data source
     * @param position video start data source position
     */
    void preparePlayer(String uri, long position, PlayerTypes.DecoderType decoderType, boolean metadata, boolean addToPool);

    /**
     * release a active player
     */
    void release();

    /**
     * release all active player
     */
    void releaseAll();
}
