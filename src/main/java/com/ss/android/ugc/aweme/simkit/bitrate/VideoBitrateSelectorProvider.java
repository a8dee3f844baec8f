/*
 * Holds one BitrateSelector and rebuilds it lazily whenever the quality version from
 * BitrateVersion differs from the version it was built for. Version 2 builds from the high bitrate
 * curve and version 3 gives a lowest selector. Version 4 gives a low-lite selector from the
 * low-quality curve and gear group, and any other version builds from the auto bitrate set. The
 * curve-based selectors are shift or default selectors depending on the player shift value. All
 * settings come from RateSettingsManager.
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

import android.util.Log;

import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateCurve;
import com.ss.android.ugc.video.bitrate.select.core.selector.BitrateSelector;
import com.ss.android.ugc.video.bitrate.select.core.selector.DefaultBitrateSelector;
import com.ss.android.ugc.video.bitrate.select.core.selector.LowLiteBitrateSelector;
import com.ss.android.ugc.video.bitrate.select.core.selector.LowestBitrateSelector;
import com.ss.android.ugc.video.bitrate.select.core.selector.ShiftBitrateSelector;

public class VideoBitrateSelectorProvider {

    /**
     * Version the current selector was built for. The constructor sets it, and each rebuild resets
     * it.
     */
    private int selectorQuality;

    /**
     * Null until the first successful selectSelector call.
     */
    private BitrateSelector selector;

    public VideoBitrateSelectorProvider() {
        selectorQuality = BitrateVersion.getVersion();
    }

    /**
     * Synchronized so checking and rebuilding selector and selectorQuality happen under one lock.
     * When settings are missing it returns null and leaves the cached selector as it is.
     */
    public synchronized BitrateSelector selectSelector(Session sessionInfo) {
        if (RateSettingsManager.getInstance().getSettings() == null) {
            Log.e("wbp-video-quality", "ratesettings null, create fail");
            return null;
        }
        //first select or is quality changed
        if (selector == null || isQualityChanged()) {
            refreshSelector();
        }

        Log.d("wbp-video-quality", "select VideoBitrateSelector: " + selectorQuality);

        return selector;
    }

    /**
     * Example: built at version 1, BitrateVersion now returns 2, so this is true and the next call
     * rebuilds from the high bitrate curve.
     */
    private boolean isQualityChanged() {
        return selectorQuality != BitrateVersion.getVersion();
    }

    private void refreshSelector() {
        // Non-null here, since selectSelector checked the settings just before calling.
        RateSettingsResponse settings = RateSettingsManager.getInstance().getSettings();
        int version = BitrateVersion.getVersion();
        switch (version) {
            default:
                selector = createSelectorFromCurve(settings.getAutoBitrateSet());
                Log.d("wbp-video-quality", "create VideoBitrateSelector: " + "QUALITY_DEFAULT" + "，params:" + settings.getAutoBitrateSet());
                break;
            case 2:
                selector = createSelectorFromCurve(settings.getHighBitrateCurve());
                Log.d("wbp-video-quality", "create VideoBitrateSelector: "
                        + "QUALITY_HIGH" + "，params:" + settings.getHighBitrateCurve());
                break;
            case 3:
                selector = new LowestBitrateSelector();
                Log.d("wbp-video-quality", "create VideoBitrateSelector: " + "QUALITY_LOW");
                break;
            case 4:
                selector = new LowLiteBitrateSelector(settings.getLowQltyCurv(), settings.getAdaptiveGearGroup());
                Log.d("wbp-video-quality", "create VideoBitrateSelector: " + "QUALITY_LOW_LITE");
                break;
        }
        // Records the version so isQualityChanged stays false until BitrateVersion changes again.
        selectorQuality = BitrateVersion.getVersion();
    }

    /**
     * Assigns selector as well as returning it. A shift value other than -1.0 builds a shift
     * selector, and exactly -1.0 builds a default selector. Both get the same gear group, gear
     * set, bandwidth set and curve.
     */
    private BitrateSelector createSelectorFromCurve(BitrateCurve curve) {
        RateSettingsResponse settings = RateSettingsManager.getInstance().getSettings();
        if (PlayerSettings.getInstance().getShiftValue() != -1.0) {
            selector = new ShiftBitrateSelector.Builder(
                    settings.getAdaptiveGearGroup())
                    .setGearSet(settings.getGearSet())
                    .setBandwidthSet(settings.getBandwidthSet())
                    .setCurve(curve).build();
        } else {
            selector = new DefaultBitrateSelector.Builder(
                    settings.getAdaptiveGearGroup())
                    .setGearSet(settings.getGearSet())
                    .setBandwidthSet(settings.getBandwidthSet())
                    .setCurve(curve).build();
        }
        return selector;
    }
}
