/*
 * Wraps one Episode read from the raw_data key, with its Gson mapping set by
 * StringJsonAdapterFactory. ADAPTER is one shared ProtoAdapter for the protobuf form of this
 * struct.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.feed.model.live.vs.Episode;
import com.ss.android.ugc.aweme.utils.StringJsonAdapterFactory;

import java.io.Serializable;

@Keep
public class VSEpisodeStruct implements Serializable {
    public static final ProtoAdapter<VSEpisodeStruct> ADAPTER = new ProtobufVSEpisodeStructAdapter();

    @JsonAdapter(StringJsonAdapterFactory.class)
    @SerializedName("raw_data")
    public Episode episode;
}
