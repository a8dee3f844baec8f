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
    public boolean preSuperResolution;
    public PlayerMedia urlModel;

    public Session(String key) {
        this.key = key;
    }
}
