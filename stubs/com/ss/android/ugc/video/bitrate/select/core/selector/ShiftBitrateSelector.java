// Stand-in for the bitrate select SDK (maker's SDK, no registry serves it): the curve selector that
// shifts to the nearest gear.
package com.ss.android.ugc.video.bitrate.select.core.selector;

import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateCurve;

import java.util.List;
import java.util.Map;

/**
 * Like the default selector, but a gear up to SHIFT (10%) above the allowed bitrate is taken when
 * it is nearer to it than the best gear under it.
 */
public class ShiftBitrateSelector extends DefaultBitrateSelector {
    public static final double SHIFT = 0.1;

    private ShiftBitrateSelector(DefaultBitrateSelector.Builder builder) {
        super(builder);
    }

    @Override
    protected BitrateConfig choose(List<BitrateConfig> candidates, double allowed) {
        BitrateConfig under = super.choose(candidates, allowed);
        BitrateConfig over = null;
        for (BitrateConfig c : candidates) {
            if (c.getBitRate() > allowed && c.getBitRate() <= allowed * (1 + SHIFT)
                    && (over == null || c.getBitRate() < over.getBitRate())) {
                over = c;
            }
        }
        if (over == null) {
            return under;
        }
        if (under == null || over.getBitRate() - allowed < allowed - under.getBitRate()) {
            return over;
        }
        return under;
    }

    public static class Builder {
        private final DefaultBitrateSelector.Builder inner;

        public Builder(List<String> gearGroup) {
            inner = new DefaultBitrateSelector.Builder(gearGroup);
        }

        public Builder setGearSet(Map<String, Integer> gearSet) {
            inner.setGearSet(gearSet);
            return this;
        }

        public Builder setBandwidthSet(Map<String, Double> bandwidthSet) {
            inner.setBandwidthSet(bandwidthSet);
            return this;
        }

        public Builder setCurve(BitrateCurve curve) {
            inner.setCurve(curve);
            return this;
        }

        public ShiftBitrateSelector build() {
            return new ShiftBitrateSelector(inner);
        }
    }
}
