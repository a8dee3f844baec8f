/*
 * Immutable description of one gear: its name, bitrate and quality type, printed by toString as
 * {gear:..., bitrate:..., quality:...} for log and event text.
 */
package com.ss.android.ugc.playerkit.core;

/** One bitrate (gear) a media could be played at, as the stop event lists them. */
public class QualityInfo {
    public final String gearName;
    public final int bitrate;
    public final int qualityType;

    public QualityInfo(String gearName, int bitrate, int qualityType) {
        this.gearName = gearName;
        this.bitrate = bitrate;
        this.qualityType = qualityType;
    }

    @Override
    public String toString() {
        return "{gear:" + gearName + ", bitrate:" + bitrate + ", quality:" + qualityType + "}";
    }
}
