// Stand-in for the bitrate select SDK (maker's SDK, no registry serves it): picks one bitrate of a
// video from the measured speed.
package com.ss.android.ugc.video.bitrate.select.core.selector;

import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateSelectResult;

import java.util.List;
import java.util.Map;

public interface BitrateSelector {
    /** Params key of the speed (bps, Integer). */
    String KEY_SPEED = "KEY_SPEED";
    /** Params key of a per-video curve (a BitrateFilter) that replaces the selector's own. */
    String KEY_AUTO_BITRATE_SET = "KEY_AUTO_BITRATE_SET";

    /** Null only for a null list; an empty list gives a result with no selection and an error. */
    BitrateSelectResult select(List<? extends BitrateConfig> items, Map<String, Object> params);
}
