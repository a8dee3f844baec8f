/*
 * Builds a BitrateSelectorConfig from the current rate settings for the quality version that
 * BitrateVersion reports. Version 3 gives a lowest-bitrate config. Version 2 uses the high bitrate
 * curve, and any other version uses the auto bitrate set. Both curve-based configs parse the gear
 * group, bandwidth set and gear set through RateSettingsParser and take their strategy from the
 * player shift value. Returns null when no rate settings exist.
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

import android.util.Log;

import com.ss.android.ugc.aweme.bitrateselector.core.BitrateSelectorConfig;
import com.ss.android.ugc.aweme.bitrateselector.core.BitrateStrategy;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.playerkit.model.PlayerSettings;

public class VideoBitrateSelectorFactory {

    /**
     * A shift value of exactly -1.0 selects SHIFT; any other value selects INTELLIGENT.
     */
    private BitrateStrategy getSelectorType() {
        if (PlayerSettings.getInstance().getShiftValue() == -1.0) {
            return BitrateStrategy.SHIFT;
        } else {
            return BitrateStrategy.INTELLIGENT;
        }
    }

    public BitrateSelectorConfig createSelector() {
        RateSettingsResponse settings = RateSettingsManager.getInstance().getSettings();
        if (settings == null) {
            return null;
        }

        int version = BitrateVersion.getVersion();
        BitrateSelectorConfig bitrateSelectorConfig;
        switch (version) {
            // Although default is written first, Java still matches cases 2 and 3 before it. Each
            // branch returns, so nothing falls through.
            default:
                Log.d("wbp-video-quality", "create VideoBitrateSelector: " + "QUALITY_DEFAULT" + "，params:" + settings.getAutoBitrateSet());
                bitrateSelectorConfig = new BitrateSelectorConfig.Builder(RateSettingsParser.GearGroupParser.parse(settings.getAdaptiveGearGroup()))
                        .setStrategy(getSelectorType())
                        .setFilter(RateSettingsParser.CurveParser.parse(settings.getAutoBitrateSet()))
                        .setOptions(RateSettingsParser.BandwidthParser.parse(settings.getBandwidthSet()))
                        .setItems(RateSettingsParser.GearSetParser.parse(settings.getGearSet()))
                        .build();
                return bitrateSelectorConfig;
            case 2:
                // Same as the default branch, except the filter is parsed from the high bitrate
                // curve instead of the auto bitrate set.
                Log.d("wbp-video-quality", "create VideoBitrateSelector: "
                        + "QUALITY_HIGH" + "，params:" + settings.getHighBitrateCurve());
                bitrateSelectorConfig = new BitrateSelectorConfig.Builder(RateSettingsParser.GearGroupParser.parse(settings.getAdaptiveGearGroup()))
                        .setStrategy(getSelectorType())
                        .setFilter(RateSettingsParser.CurveParser.parse(settings.getHighBitrateCurve()))
                        .setOptions(RateSettingsParser.BandwidthParser.parse(settings.getBandwidthSet()))
                        .setItems(RateSettingsParser.GearSetParser.parse(settings.getGearSet()))
                        .build();
                return bitrateSelectorConfig;
            case 3:
                Log.d("wbp-video-quality", "create VideoBitrateSelector: " + "QUALITY_LOW");
                // Only the LOWEST strategy is set: no gear group, filter, options or items are
                // parsed, so this branch does not read the settings.
                bitrateSelectorConfig = new BitrateSelectorConfig.Builder(null)
                        .setStrategy(BitrateStrategy.LOWEST)
                        .build();
                return bitrateSelectorConfig;
        }
    }

}
