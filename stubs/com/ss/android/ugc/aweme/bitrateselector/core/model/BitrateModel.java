// Stand-in for the bitrate selector SDK's candidate type (not served): one gear of a video.
package com.ss.android.ugc.aweme.bitrateselector.core.model;

import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;

public interface BitrateModel extends BitrateConfig {
}
