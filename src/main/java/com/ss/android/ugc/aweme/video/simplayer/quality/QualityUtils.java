/*
 * Maps a PlayerMedia to its bitrate config's quality type as a plain int. It returns -1 when the
 * media, its bitrate config or the quality type is null, so callers test for a sentinel rather
 * than for null.
 */
package com.ss.android.ugc.aweme.video.simplayer.quality;

import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;
import com.ss.android.ugc.playerkit.model.PlayerMedia;

public class QualityUtils {
    public static int getVideoQuality(PlayerMedia media) {
        if (media == null) {
            return -1;
        }
        BitrateConfig quality = media.getBitRate();
        Integer qualityType;
        if (quality == null) {
            qualityType = null;
        } else {
            qualityType = quality.getQualityType();
        }
        return null == qualityType ? -1 : qualityType.intValue();
    }

	private static String tag;
}
