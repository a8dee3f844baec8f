/*
 * Wraps a bitrate selection result as a bitrate gear with an on/off flag that starts false. Every
 * gear getter forwards to the wrapped result, so the item reports exactly the chosen gear. The
 * private constructor forces creation through fromResult, which refuses a null result or one
 * without a selected bitrate, so the forwarding methods never see a null result.
 */
package com.ss.android.ugc.playerkit.superresolution.model;

import com.ss.android.ugc.video.bitrate.select.model.bean.IBitRate;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateSelectResult;

/**
 * A bitrate choice to be played with super resolution on (the playback hook answered yes): the
 * chosen bitrate as it is, plus the switch.
 */
public class SuperResolutionItem implements IBitRate {
    public final BitrateSelectResult result;
    private boolean enabled;

    private SuperResolutionItem(BitrateSelectResult result) {
        this.result = result;
    }

    /** Null when there is no choice to wrap. */
    public static SuperResolutionItem fromResult(BitrateSelectResult result) {
        return result == null || result.selectedBitrate == null ? null : new SuperResolutionItem(result);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getBitRate() {
        return result.getBitRate();
    }

    @Override
    public String getUrlKey() {
        return result.getUrlKey();
    }

    @Override
    public String getGearName() {
        return result.getGearName();
    }

    @Override
    public int getQualityType() {
        return result.getQualityType();
    }

    @Override
    public boolean isBytevc1() {
        return result.isBytevc1();
    }
}
