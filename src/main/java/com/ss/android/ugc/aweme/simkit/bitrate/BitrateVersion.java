/*
 * Exposes a process-wide version number that starts at 1.
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

public class BitrateVersion {
    private static int version = 1;

    public static int getVersion() {
        return version;
    }
}
