// Stand-in for the bitrate select SDK (maker's SDK, no registry serves it): why a selection found
// no matching bitrate, with its code.
package com.ss.android.ugc.video.bitrate.select.core;

public class BitrateSelectException extends Exception {
    /** No candidate bitrate at all. */
    public static final int CODE_NO_CANDIDATE = 1;
    /** Every candidate is above the bitrate the speed allows; the lowest was taken. */
    public static final int CODE_ALL_ABOVE = 2;
    /** No usable speed; the lowest was taken. */
    public static final int CODE_NO_SPEED = 3;

    private final int code;

    public BitrateSelectException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
