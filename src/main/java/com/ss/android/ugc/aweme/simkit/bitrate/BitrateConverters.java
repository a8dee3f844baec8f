/*
 * Static helpers with no state that wrap values instead of copying them. toModels and toBitRate
 * both wrap their input in the private Gear class, whose getters read through to the wrapped
 * config, so a gear always shows its source's current values. toSelectResult builds a new result,
 * copies the selected and calculated bitrate across, and turns a selector exception into a
 * BitrateSelectException with the same code and message. Null inputs give an empty list or null
 * rather than throwing.
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

import com.ss.android.ugc.aweme.bitrateselector.core.model.BitrateModel;
import com.ss.android.ugc.aweme.bitrateselector.core.model.SelectResult;
import com.ss.android.ugc.playerkit.media.model.BitRateItem;
import com.ss.android.ugc.video.bitrate.select.core.BitrateSelectException;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateSelectResult;
import com.ss.android.ugc.video.bitrate.select.model.bean.IBitRate;
import com.ss.android.ugc.video.bitrate.select.model.bean.IGearBitRate;

import java.util.ArrayList;
import java.util.List;

/**
 * Between the player's bitrates and the selector's: a media's bitrate items as selector gears, a
 * chosen gear as the bitrate the player plays, and a selector result as the media's choice.
 */
final class BitrateConverters {
    private BitrateConverters() {
    }

    /** One gear per non-null item, same order; empty for null. */
    static List<BitrateModel> toModels(List<BitRateItem> items) {
        // A new list is made on each call, so callers may change it; with items [a, null, b] it
        // holds two gears, for a and then b.
        List<BitrateModel> models = new ArrayList<>();
        if (items != null) {
            for (BitRateItem item : items) {
                if (item != null) {
                    models.add(new Gear(item));
                }
            }
        }
        return models;
    }

    /** The chosen gear as the bitrate to play; null for none. */
    static IBitRate toBitRate(BitrateModel chosen) {
        return chosen == null ? null : new Gear(chosen);
    }

    /** The selector's result in the form the media keeps; null for none. */
    static BitrateSelectResult toSelectResult(SelectResult result) {
        if (result == null) {
            return null;
        }
        BitrateSelectResult converted = new BitrateSelectResult();
        converted.selectedBitrate = result.selected;
        converted.calculatedBitrate = result.calculatedBitRate;
        // The error is set only when the selector reported one, and only its code and message
        // carry over.
        if (result.exception != null) {
            converted.error = new BitrateSelectException(result.exception.getErrorCode(), result.exception.getMessage());
        }
        return converted;
    }

    /** A bitrate seen as a selector gear and as a played gear bitrate. */
    private static final class Gear implements BitrateModel, IGearBitRate {
        /**
         * The wrapped bitrate. Every getter reads from it, so a gear holds no values of its own.
         */
        private final com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig source;

        Gear(com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig source) {
            this.source = source;
        }

        @Override
        public int getBitRate() {
            return source.getBitRate();
        }

        @Override
        public String getUrlKey() {
            return source.getUrlKey();
        }

        @Override
        public String getGearName() {
            return source.getGearName();
        }

        @Override
        public int getQualityType() {
            return source.getQualityType();
        }

        @Override
        public boolean isBytevc1() {
            return source.isBytevc1();
        }

        @Override
        public String toString() {
            // Only the bitrate and URL key are printed, e.g. Gear{1200, k1}.
            return "Gear{" + getBitRate() + ", " + getUrlKey() + "}";
        }
    }
}
