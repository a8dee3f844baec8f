/*
 * Immutable error value carrying the source id, the engine's numeric code and its message as
 * given; the code is not interpreted here.
 */
package com.ss.android.ugc.playerkit.model;

/**
 * A player failure as the SimKit listeners get it: the source, the engine's code and message.
 */
public class PlayerError {
    public final String sourceId;
    public final int code;
    public final String message;

    public PlayerError(String sourceId, int code, String message) {
        this.sourceId = sourceId;
        this.code = code;
        this.message = message;
    }
}
