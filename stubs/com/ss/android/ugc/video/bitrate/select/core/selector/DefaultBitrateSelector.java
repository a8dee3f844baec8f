// Stand-in for the bitrate select SDK (maker's SDK, no registry serves it): the curve selector.
package com.ss.android.ugc.video.bitrate.select.core.selector;

import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateFilter;
import com.ss.android.ugc.video.bitrate.select.core.BitrateSelectException;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateCurve;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateSelectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The speed (params KEY_SPEED) is first scaled by the bandwidth set's ratio for that speed, then
 * the curve (or the params' KEY_AUTO_BITRATE_SET) turns it into the allowed bitrate; of the
 * candidates in the adaptive gear group (all when the group is empty or names none of them) the
 * highest at or under the allowed bitrate is chosen, else the lowest, with an error.
 */
public class DefaultBitrateSelector implements BitrateSelector {
    protected final List<String> gearGroup;
    protected final Map<String, Integer> gearSet;
    protected final Map<String, Double> bandwidthSet;
    protected final BitrateCurve curve;

    protected DefaultBitrateSelector(Builder builder) {
        gearGroup = builder.gearGroup;
        gearSet = builder.gearSet;
        bandwidthSet = builder.bandwidthSet;
        curve = builder.curve;
    }

    @Override
    public BitrateSelectResult select(List<? extends BitrateConfig> items, Map<String, Object> params) {
        if (items == null) {
            return null;
        }
        BitrateSelectResult result = new BitrateSelectResult();
        List<BitrateConfig> candidates = candidates(items);
        if (candidates.isEmpty()) {
            result.error = new BitrateSelectException(BitrateSelectException.CODE_NO_CANDIDATE, "no bitrate to select");
            return result;
        }
        Object speedValue = params != null ? params.get(KEY_SPEED) : null;
        double speed = speedValue instanceof Number ? ((Number) speedValue).doubleValue() : -1;
        BitrateConfig lowest = candidates.get(0);
        for (BitrateConfig c : candidates) {
            if (c.getBitRate() < lowest.getBitRate()) {
                lowest = c;
            }
        }
        if (speed <= 0) {
            result.selectedBitrate = lowest;
            result.error = new BitrateSelectException(BitrateSelectException.CODE_NO_SPEED, "no speed");
            return result;
        }
        Object custom = params.get(KEY_AUTO_BITRATE_SET);
        BitrateFilter filter = custom instanceof BitrateFilter ? (BitrateFilter) custom : curve;
        double scaled = speed * ratioFor(speed);
        result.calculatedBitrate = filter != null ? filter.bitrateFor(scaled) : scaled;
        result.selectedBitrate = choose(candidates, result.calculatedBitrate);
        if (result.selectedBitrate == null) {
            result.selectedBitrate = lowest;
            result.error = new BitrateSelectException(BitrateSelectException.CODE_ALL_ABOVE,
                    "every bitrate is above " + (long) result.calculatedBitrate);
        }
        return result;
    }

    /** The highest candidate at or under the allowed bitrate; null when there is none. */
    protected BitrateConfig choose(List<BitrateConfig> candidates, double allowed) {
        BitrateConfig best = null;
        for (BitrateConfig c : candidates) {
            if (c.getBitRate() <= allowed && (best == null || c.getBitRate() > best.getBitRate())) {
                best = c;
            }
        }
        return best;
    }

    /**
     * The bandwidth set maps a speed floor (bps, as a string key) to the share of the speed a video
     * may use; the entry with the highest floor at or under the speed applies (1 when none does).
     */
    protected double ratioFor(double speed) {
        if (bandwidthSet == null || bandwidthSet.isEmpty()) {
            return 1.0;
        }
        double bestFloor = -1;
        double ratio = 1.0;
        for (Map.Entry<String, Double> e : bandwidthSet.entrySet()) {
            double floor;
            try {
                floor = Double.parseDouble(e.getKey());
            } catch (NumberFormatException ex) {
                continue;
            }
            if (floor <= speed && floor > bestFloor && e.getValue() != null) {
                bestFloor = floor;
                ratio = e.getValue();
            }
        }
        return ratio;
    }

    /**
     * The items of the gear group (all when it names none of them); a gear set entry (gear name ->
     * highest bitrate it may carry) drops the items over their gear's cap.
     */
    protected List<BitrateConfig> candidates(List<? extends BitrateConfig> items) {
        List<BitrateConfig> grouped = new ArrayList<>();
        for (BitrateConfig c : items) {
            if (c == null) {
                continue;
            }
            Integer cap = gearSet != null && c.getGearName() != null ? gearSet.get(c.getGearName()) : null;
            if (cap != null && c.getBitRate() > cap) {
                continue;
            }
            if (gearGroup == null || gearGroup.isEmpty() || gearGroup.contains(c.getGearName())) {
                grouped.add(c);
            }
        }
        if (grouped.isEmpty()) {
            for (BitrateConfig c : items) {
                if (c != null) {
                    grouped.add(c);
                }
            }
        }
        return grouped;
    }

    public static class Builder {
        List<String> gearGroup;
        Map<String, Integer> gearSet;
        Map<String, Double> bandwidthSet;
        BitrateCurve curve;

        public Builder(List<String> gearGroup) {
            this.gearGroup = gearGroup;
        }

        public Builder setGearSet(Map<String, Integer> gearSet) {
            this.gearSet = gearSet;
            return this;
        }

        public Builder setBandwidthSet(Map<String, Double> bandwidthSet) {
            this.bandwidthSet = bandwidthSet;
            return this;
        }

        public Builder setCurve(BitrateCurve curve) {
            this.curve = curve;
            return this;
        }

        public DefaultBitrateSelector build() {
            return new DefaultBitrateSelector(this);
        }
    }

    /** Builds a selection's params. */
    public static class ParamsBuilder {
        private final Map<String, Object> params = new HashMap<>();

        public static ParamsBuilder create() {
            return new ParamsBuilder();
        }

        public ParamsBuilder setSpeed(int speed) {
            params.put(KEY_SPEED, speed);
            return this;
        }

        public Map<String, Object> build() {
            return new HashMap<>(params);
        }
    }
}
