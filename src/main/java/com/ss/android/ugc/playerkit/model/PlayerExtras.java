/*
 * Holds playback extras: index, type and flags, each 0 by default, plus an optional object read
 * through getExtra.
 */
package com.ss.android.ugc.playerkit.model;

public class PlayerExtras {

    public int index = 0;
    /** may be null */
    private Object extra = null;
    public int type = 0;

    public int flags = 0;


    public PlayerExtras() {
    }

    public Object getExtra() {
        return extra;
    }
}
