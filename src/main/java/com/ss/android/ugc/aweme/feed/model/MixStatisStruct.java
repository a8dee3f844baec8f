/*
 * Counters for a mix, all held as longs: collect and play view counts, plus current, last read and
 * updated-to episode numbers and the has-updated-episode value, read from JSON or protobuf.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class MixStatisStruct implements Serializable {
    public static final ProtoAdapter<MixStatisStruct> ADAPTER = new ProtobufMixStatisStructV2Adapter();

    @SerializedName("collect_vv")
    public long collectVv;

    @SerializedName("current_episode")
    public long currentEpisode;

    /**
     * Held as a long, not a boolean, so the decoded number is kept as sent.
     */
    @SerializedName("has_updated_episode")
    public long hasUpdatedEpisode;

    @SerializedName("last_read_episode")
    public long lastReadEpisode;

    @SerializedName("play_vv")
    public long playVv;

    @SerializedName("updated_to_episode")
    public long updatedToEpisode;
}
