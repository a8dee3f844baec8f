/*
 * Groups three speaking-state images mapped from the speaking_*_image keys; the ints LOW, MEDIUM
 * and HIGH (1, 2, 3) are not read in this class.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SpeakingImage implements Serializable {

    public static final int LOW = 1;

    public static final int MEDIUM = 2;

    public static final int HIGH = 3;

    @SerializedName("speaking_default_image")
    public ImageModel medium;

    @SerializedName("speaking_high_image")
    public ImageModel high;

    @SerializedName("speaking_low_image")
    public ImageModel low;

    /**
     * Returns true only when low, medium and high are all non-null, so one missing image gives
     * false.
     */
    public boolean isInvalide() {
        if (low == null || medium == null || high == null) {
            return false;
        }
        return true;
    }
}
