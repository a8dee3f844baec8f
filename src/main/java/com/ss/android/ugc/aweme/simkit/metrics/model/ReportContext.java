/*
 * Bundles the two inputs a report needs. Both fields are public and mutable, so a holder can swap
 * the state or the provider after construction. The provider is asked for each event separately.
 */
package com.ss.android.ugc.aweme.simkit.metrics.model;

import com.ss.android.ugc.aweme.video.simplayer.SimPlayer;

import java.util.HashMap;

/**
 * What a report of a play event is made from: the state of the player that plays it, and the
 * business params the owner of the player adds to each event (null: none).
 */
public class ReportContext {
    public SimPlayer.PlayerState playerState;
    public ParamsProvider paramsProvider;

    public ReportContext(SimPlayer.PlayerState playerState, ParamsProvider paramsProvider) {
        this.playerState = playerState;
        this.paramsProvider = paramsProvider;
    }

    /** The owner's params per event; each may return null for none. */
    public interface ParamsProvider {
        HashMap<String, Object> getPlayStartParams(String tag);

        HashMap<String, Object> getFirstFrameParams(String tag);

        /**
         * enterBuffering tells which side of a buffering spell the params are for.
         */
        HashMap<String, Object> getBufferingParams(String tag, boolean enterBuffering);

        HashMap<String, Object> getStopParams(String tag);

        /**
         * Receives the failure's error code, so the params can depend on it.
         */
        HashMap<String, Object> getPlayFailParams(String tag, int errorCode);

        HashMap<String, Object> getNetParams(String tag);
    }
}
