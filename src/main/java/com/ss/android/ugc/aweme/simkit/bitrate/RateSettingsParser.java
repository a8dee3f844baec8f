/*
 * Each nested parser is a static step with no state. The list and map parsers return a new list,
 * so later edits to the settings don't reach the config. The bandwidth parser reads each key as a
 * decimal number and drops the entries it can't use. The gear-set parser keeps every gear name and
 * drops only null bitrates. Order follows the maps' own iteration order, with no sorting here.
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateFilter;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateItem;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateOption;
import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateSource;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateCurve;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the rate settings' parts into the selector config's inputs: the adaptive gear group into
 * the gear source, a curve into the filter, the bandwidth set (speed floor -> share) into options
 * and the gear set (gear -> highest bitrate) into items. Missing parts give empty inputs (a null
 * curve gives no filter).
 */
final class RateSettingsParser {
    private RateSettingsParser() {
    }

    static final class GearGroupParser {
        static BitrateSource parse(List<String> gearGroup) {
            // The group is copied so later edits to the settings list don't reach the source; a
            // null group is handed on as null.
            return new BitrateSource(gearGroup != null ? new ArrayList<>(gearGroup) : null);
        }
    }

    static final class CurveParser {
        static BitrateFilter parse(BitrateCurve curve) {
            // The curve itself serves as the filter, unchanged, so the settings and the config
            // share the same object.
            return curve;
        }
    }

    static final class BandwidthParser {
        static List<BitrateOption> parse(Map<String, Double> bandwidthSet) {
            List<BitrateOption> options = new ArrayList<>();
            if (bandwidthSet != null) {
                for (Map.Entry<String, Double> e : bandwidthSet.entrySet()) {
                    try {
                        // Key "2000" with value 0.8 gives an option of 2000.0 and 0.8; a null key
                        // makes parseDouble throw NullPointerException, so that entry is skipped
                        // too.
                        options.add(new BitrateOption(Double.parseDouble(e.getKey()), e.getValue()));
                    } catch (NumberFormatException | NullPointerException ignored) {
                        // An entry that is no speed floor, or has no share, is left out.
                    }
                }
            }
            return options;
        }
    }

    static final class GearSetParser {
        static List<BitrateItem> parse(Map<String, Integer> gearSet) {
            List<BitrateItem> items = new ArrayList<>();
            if (gearSet != null) {
                for (Map.Entry<String, Integer> e : gearSet.entrySet()) {
                    // Only entries with a bitrate are kept; the gear name key goes in unchecked.
                    if (e.getValue() != null) {
                        items.add(new BitrateItem(e.getKey(), e.getValue()));
                    }
                }
            }
            return items;
        }
    }
}
