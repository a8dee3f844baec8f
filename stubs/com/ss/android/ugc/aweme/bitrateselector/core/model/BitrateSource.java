// Stand-in for the bitrate selector SDK's gear group (not served): the gear names the adaptive
// choice may pick from (empty: all).
package com.ss.android.ugc.aweme.bitrateselector.core.model;

import java.util.ArrayList;
import java.util.List;

public class BitrateSource {
    public final List<String> gearNames;

    public BitrateSource(List<String> gearNames) {
        this.gearNames = gearNames != null ? gearNames : new ArrayList<>();
    }
}
