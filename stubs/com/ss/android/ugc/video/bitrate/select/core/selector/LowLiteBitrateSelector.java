// Stand-in for the bitrate select SDK (maker's SDK, no registry serves it): the curve selector over
// the low-quality curve and gear group.
package com.ss.android.ugc.video.bitrate.select.core.selector;

import com.ss.android.ugc.video.bitrate.select.core.model.BitrateCurve;

import java.util.List;

public class LowLiteBitrateSelector extends DefaultBitrateSelector {
    public LowLiteBitrateSelector(BitrateCurve curve, List<String> gearGroup) {
        super(new DefaultBitrateSelector.Builder(gearGroup).setCurve(curve));
    }
}
