// Stand-in for the bitrate select SDK (maker's SDK, no registry serves it): always the lowest gear.
package com.ss.android.ugc.video.bitrate.select.core.selector;

import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;

import java.util.List;

public class LowestBitrateSelector extends DefaultBitrateSelector {
    public LowestBitrateSelector() {
        super(new DefaultBitrateSelector.Builder(null));
    }

    @Override
    protected BitrateConfig choose(List<BitrateConfig> candidates, double allowed) {
        BitrateConfig lowest = null;
        for (BitrateConfig c : candidates) {
            if (lowest == null || c.getBitRate() < lowest.getBitRate()) {
                lowest = c;
            }
        }
        return lowest;
    }
}
