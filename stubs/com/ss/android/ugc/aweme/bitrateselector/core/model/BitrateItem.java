// Stand-in for the bitrate selector SDK's gear entry (not served): a gear name and the highest
// bitrate it may carry.
package com.ss.android.ugc.aweme.bitrateselector.core.model;

public class BitrateItem {
    public final String gearName;
    public final int maxBitrate;

    public BitrateItem(String gearName, int maxBitrate) {
        this.gearName = gearName;
        this.maxBitrate = maxBitrate;
    }
}
