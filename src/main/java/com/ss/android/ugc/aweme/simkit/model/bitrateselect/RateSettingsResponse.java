/*
 * Gson fills the private fields from JSON by the names in SerializedName, so those names, not the
 * field names, must match the settings keys. Every getter returns the field as it was parsed, null
 * when its key was absent. The list and maps are handed out without a copy.
 */
package com.ss.android.ugc.aweme.simkit.model.bitrateselect;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateCurve;

import java.util.List;
import java.util.Map;

/**
 * The rate settings the bitrate selection runs on (the runtime's, else the bundled
 * assets/simkit_rate_settings/*.json): the speed-to-bitrate curves per quality version, the gears
 * the adaptive choice may pick, the highest bitrate per gear and the share of the speed a video may
 * use from a speed floor on.
 */
public class RateSettingsResponse {
    @SerializedName("auto_bitrate_set")
    private BitrateCurve autoBitrateSet;
    @SerializedName("high_bitrate_curve")
    private BitrateCurve highBitrateCurve;
    /**
     * The JSON key is spelled exactly low_qlty_curv; the field may be renamed, but the annotation
     * must stay.
     */
    @SerializedName("low_qlty_curv")
    private BitrateCurve lowQltyCurv;
    @SerializedName("adaptive_gear_group")
    private List<String> adaptiveGearGroup;
    /**
     * Keys are gear names and values are bitrates; GearSetParser drops entries with a null value.
     */
    @SerializedName("gear_set")
    private Map<String, Integer> gearSet;
    /**
     * Keys are numbers written as strings; BandwidthParser skips any key that doesn't parse as a
     * double.
     */
    @SerializedName("bandwidth_set")
    private Map<String, Double> bandwidthSet;

    public BitrateCurve getAutoBitrateSet() {
        return autoBitrateSet;
    }

    public BitrateCurve getHighBitrateCurve() {
        return highBitrateCurve;
    }

    public BitrateCurve getLowQltyCurv() {
        return lowQltyCurv;
    }

    public List<String> getAdaptiveGearGroup() {
        return adaptiveGearGroup;
    }

    public Map<String, Integer> getGearSet() {
        return gearSet;
    }

    public Map<String, Double> getBandwidthSet() {
        return bandwidthSet;
    }
}
