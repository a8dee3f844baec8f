/*
 * Holds two Long display counters, read from JSON or through ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class AwemeAnchorCustomizedDisplay implements Serializable {
    public static final ProtoAdapter<AwemeAnchorCustomizedDisplay> ADAPTER = new ProtobufAwemeAnchorCustomizedDisplayV2Adapter();

    @SerializedName("after_play_times")
    Long afterPlayTimes;

    // both counters start at zero
    @SerializedName("after_play_ms")
    Long afterPlayMs = afterPlayTimes = 0L;

}
