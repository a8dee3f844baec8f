// Stand-in for the bitrate select SDK's bitrate bean (not served): a chosen bitrate as the player
// reads it.
package com.ss.android.ugc.video.bitrate.select.model.bean;

import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;

public interface IBitRate extends BitrateConfig {
}
