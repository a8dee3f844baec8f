/*
 * Builds the parameter map handed to a bitrate selector, choosing between a shift strategy and an
 * intelligent strategy. The default strategy comes from the global player settings. Shift maps
 * carry the speed and, when SimKit's runtime config supplies a bitrate provider, a per-video
 * filter.
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

import com.ss.android.ugc.playerkit.model.PlayerSettings;

import java.util.Map;

public class BitrateParamsBuilder {
    /**
     * Picks the strategy from current settings on every call, so two calls can differ if the shift
     * value changes between them.
     */
    public Map<String, Object> buildParams(com.ss.android.ugc.playerkit.model.PlayerMedia media, double speed) {
        com.ss.android.ugc.aweme.bitrateselector.core.BitrateStrategy mode = defaultMode();
        return buildParamsForMode(media, speed, mode);
    }

    public Map<String, Object> buildParamsForMode(com.ss.android.ugc.playerkit.model.PlayerMedia media, double speed,
                                                  com.ss.android.ugc.aweme.bitrateselector.core.BitrateStrategy mode) {
        // Any mode other than INTELLIGENT, null included, takes the shift path; speed is truncated
        // toward zero, so 1500.9 becomes 1500.
        if (mode == com.ss.android.ugc.aweme.bitrateselector.core.BitrateStrategy.INTELLIGENT) {
            return buildIntelligentParams(media, (int) speed);
        } else {
            return buildShiftParams(media, (int) speed);
        }
    }

    private com.ss.android.ugc.aweme.bitrateselector.core.BitrateStrategy defaultMode() {
        // A shift value of exactly -1.0 selects SHIFT; any other value, such as 0.5, selects
        // INTELLIGENT.
        boolean isShiftMode = PlayerSettings.getInstance().getShiftValue() == -1.0;
        com.ss.android.ugc.aweme.bitrateselector.core.BitrateStrategy mode = isShiftMode ?
                com.ss.android.ugc.aweme.bitrateselector.core.BitrateStrategy.SHIFT :
                com.ss.android.ugc.aweme.bitrateselector.core.BitrateStrategy.INTELLIGENT;
        return mode;
    }

    private Map<String, Object> buildShiftParams(com.ss.android.ugc.playerkit.model.PlayerMedia media, int speed) {
        com.ss.android.ugc.aweme.bitrateselector.core.params.ShiftParamsBuilder builder =
                new com.ss.android.ugc.aweme.bitrateselector.core.params.ShiftParamsBuilder();
        Map<String, Object> map = builder.setSpeed(speed).build();
        com.ss.android.ugc.aweme.bitrateselector.core.BitrateProvider provider =
                com.ss.android.ugc.aweme.simkit.SimKit.getInstance().getRuntime().getConfig().getBitrateSelector();
        // The filter is looked up by the media's group id, so media must be non-null whenever a
        // provider is configured; a null filter leaves the key out of the map.
        if (provider != null) {
            com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateFilter autoBitrateSet = provider.getSelector(media.getGroupId());
            if (autoBitrateSet != null) {
                map.put("KEY_AUTO_BITRATE_SET", autoBitrateSet);
            }
        }
        return map;
    }

    private Map<String, Object> buildIntelligentParams(com.ss.android.ugc.playerkit.model.PlayerMedia media, int speed) {
        com.ss.android.ugc.aweme.bitrateselector.core.params.IntelligentParamsBuilder builder =
                new com.ss.android.ugc.aweme.bitrateselector.core.params.IntelligentParamsBuilder();
        return builder.build();
    }
}
