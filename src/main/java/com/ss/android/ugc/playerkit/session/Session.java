/*
 * Mutable record of one video's playback. Only the key is fixed at construction; the source id,
 * codec flag, super-resolution fields, bitrate figures and media are written by the player and the
 * bitrate code as playback goes on, and they start at null, false or 0.
 */
package com.ss.android.ugc.playerkit.session;

import com.ss.android.ugc.playerkit.model.PlayerMedia;

/**
 * What the player remembers of one video while it plays or was preloaded: its source id, codec,
 * the media it plays and the super-resolution switch at the prepare.
 */
public class Session {
    public final String key;
    public String sourceId;
    public boolean bytevc1;
    /**
     * The super-resolution branch of the last bitrate choice: the hook's answer (100 = on), or 5
     * (no rate settings), 9 (not asked for or no hook), 10 (no bitrate chosen); at the prepare 1 or
     * 0 for the settings' switch.
     */
    public int preSuperResolution;
    public boolean isOpenSuperResolution;
    /** The speed (bps) the bitrate was chosen with, the chosen bitrate and the one the speed allowed. */
    public int speed;
    public int bitrate;
    public double calcBitrate;
    /** The bitrate the player reported playing at when the first frame rendered; 0 before. */
    public float playBitrate;
    public PlayerMedia urlModel;

    public Session(String key) {
        this.key = key;
    }
}
