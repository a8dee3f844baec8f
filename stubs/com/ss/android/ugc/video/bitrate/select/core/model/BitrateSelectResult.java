// Stand-in for the bitrate select SDK (maker's SDK, no registry serves it): a selection's outcome,
// which reads as the selected bitrate itself.
package com.ss.android.ugc.video.bitrate.select.core.model;

import com.ss.android.ugc.video.bitrate.select.core.BitrateSelectException;

public class BitrateSelectResult implements BitrateConfig {
    /** The chosen bitrate; null when nothing could be chosen. */
    public BitrateConfig selectedBitrate;
    /** The bitrate (bps) the speed allowed. */
    public double calculatedBitrate;
    /** Set when the choice is a fallback (or none); null for a plain match. */
    public BitrateSelectException error;

    @Override
    public int getBitRate() {
        return selectedBitrate != null ? selectedBitrate.getBitRate() : 0;
    }

    @Override
    public String getUrlKey() {
        return selectedBitrate != null ? selectedBitrate.getUrlKey() : null;
    }

    @Override
    public String getGearName() {
        return selectedBitrate != null ? selectedBitrate.getGearName() : null;
    }

    @Override
    public int getQualityType() {
        return selectedBitrate != null ? selectedBitrate.getQualityType() : 0;
    }

    @Override
    public boolean isBytevc1() {
        return selectedBitrate != null && selectedBitrate.isBytevc1();
    }

    @Override
    public String toString() {
        return "BitrateSelectResult{selected=" + selectedBitrate + ", calculated=" + calculatedBitrate
                + ", error=" + (error != null ? error.getCode() : 0) + "}";
    }
}
