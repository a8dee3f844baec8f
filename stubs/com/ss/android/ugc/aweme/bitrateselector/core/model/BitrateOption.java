// Stand-in for the bitrate selector SDK's bandwidth entry (not served): from this speed (bps) on,
// the share of the speed a video may use.
package com.ss.android.ugc.aweme.bitrateselector.core.model;

public class BitrateOption {
    public final double minSpeed;
    public final double ratio;

    public BitrateOption(double minSpeed, double ratio) {
        this.minSpeed = minSpeed;
        this.ratio = ratio;
    }
}
