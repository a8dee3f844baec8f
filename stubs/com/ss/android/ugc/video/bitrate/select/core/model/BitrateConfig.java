// Stand-in for the bitrate select SDK (maker's SDK, no registry serves it): one selectable bitrate
// (a gear) of a video as the selectors see it.
package com.ss.android.ugc.video.bitrate.select.core.model;

public interface BitrateConfig {
    /** Bits per second. */
    int getBitRate();

    /** The cache key of this rendition's file. */
    String getUrlKey();

    String getGearName();

    int getQualityType();

    boolean isBytevc1();
}
