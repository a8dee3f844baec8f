// Stand-in for the bitrate selector SDK's engine (not served): picks a video's gear from the
// selection config (gear group, gear caps, bandwidth shares, curve, strategy) and the speed in the
// params; the intelligent strategy takes the app's measured speed itself (the speed monitor).
package com.ss.android.ugc.aweme.bitrateselector.core;

import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateFilter;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateItem;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateModel;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateOption;
import com.ss.android.ugc.aweme.bitrateselector.core.model.SelectResult;
import com.ss.android.ugc.speed.SpeedManager;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateSelectResult;
import com.ss.android.ugc.video.bitrate.select.core.selector.DefaultBitrateSelector;
import com.ss.android.ugc.video.bitrate.select.core.selector.LowestBitrateSelector;
import com.ss.android.ugc.video.bitrate.select.core.selector.ShiftBitrateSelector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BitrateSelector {
    private volatile BitrateSelectorConfig config;

    public void setConfig(BitrateSelectorConfig config) {
        this.config = config;
    }

    /** Null without a config or a list. */
    public SelectResult select(List<BitrateModel> items, Map<String, Object> params) {
        BitrateSelectorConfig c = config;
        if (c == null || items == null) {
            return null;
        }
        Map<String, Object> p = params != null ? new HashMap<>(params) : new HashMap<>();
        if (c.getFilter() != null && !(p.get(com.ss.android.ugc.video.bitrate.select.core.selector.BitrateSelector.KEY_AUTO_BITRATE_SET) instanceof BitrateFilter)) {
            p.put(com.ss.android.ugc.video.bitrate.select.core.selector.BitrateSelector.KEY_AUTO_BITRATE_SET, c.getFilter());
        }
        com.ss.android.ugc.video.bitrate.select.core.selector.BitrateSelector engine;
        if (c.getStrategy() == BitrateStrategy.LOWEST) {
            engine = new LowestBitrateSelector();
        } else {
            List<String> group = c.getSource() != null ? c.getSource().gearNames : null;
            Map<String, Integer> caps = new HashMap<>();
            if (c.getItems() != null) {
                for (BitrateItem item : c.getItems()) {
                    caps.put(item.gearName, item.maxBitrate);
                }
            }
            Map<String, Double> shares = new HashMap<>();
            if (c.getOptions() != null) {
                for (BitrateOption option : c.getOptions()) {
                    shares.put(String.valueOf(option.minSpeed), option.ratio);
                }
            }
            if (c.getStrategy() == BitrateStrategy.SHIFT) {
                engine = new ShiftBitrateSelector.Builder(group).setGearSet(caps).setBandwidthSet(shares).build();
            } else {
                engine = new DefaultBitrateSelector.Builder(group).setGearSet(caps).setBandwidthSet(shares).build();
                if (!p.containsKey(com.ss.android.ugc.video.bitrate.select.core.selector.BitrateSelector.KEY_SPEED)) {
                    p.put(com.ss.android.ugc.video.bitrate.select.core.selector.BitrateSelector.KEY_SPEED,
                            (int) SpeedManager.getInstance().getSpeed());
                }
            }
        }
        BitrateSelectResult r = engine.select(items, p);
        SelectResult result = new SelectResult();
        result.selected = toModel(r.selectedBitrate);
        result.calculatedBitRate = r.calculatedBitrate;
        result.exception = r.error != null ? new BitrateException(r.error.getCode(), r.error.getMessage()) : null;
        return result;
    }

    private static BitrateModel toModel(BitrateConfig chosen) {
        return chosen == null || chosen instanceof BitrateModel ? (BitrateModel) chosen : null;
    }
}
