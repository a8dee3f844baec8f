// Stand-in for the bitrate selector SDK's result (not served): the chosen gear (which the result
// reads as), the bitrate the speed allowed and why the choice is a fallback, if it is.
package com.ss.android.ugc.aweme.bitrateselector.core.model;

import com.ss.android.ugc.aweme.bitrateselector.core.BitrateException;

public class SelectResult implements BitrateModel {
    public BitrateModel selected;
    public double calculatedBitRate;
    public BitrateException exception;

    @Override
    public int getBitRate() {
        return selected != null ? selected.getBitRate() : 0;
    }

    @Override
    public String getUrlKey() {
        return selected != null ? selected.getUrlKey() : null;
    }

    @Override
    public String getGearName() {
        return selected != null ? selected.getGearName() : null;
    }

    @Override
    public int getQualityType() {
        return selected != null ? selected.getQualityType() : 0;
    }

    @Override
    public boolean isBytevc1() {
        return selected != null && selected.isBytevc1();
    }

    @Override
    public String toString() {
        return "SelectResult{selected=" + selected + ", calculated=" + (long) calculatedBitRate + "}";
    }
}
