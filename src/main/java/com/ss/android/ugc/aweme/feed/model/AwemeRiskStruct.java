/*
 * Carries risk flags, a type, content text and a url, read from JSON or through ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class AwemeRiskStruct implements Serializable {
    public static final ProtoAdapter<AwemeRiskStruct> ADAPTER = new ProtobufAwemeRiskStructV2Adapter();

    @SerializedName("risk_sink")
    boolean riskSink;
    @SerializedName("warn")
    boolean warn;
    @SerializedName("type")
    int type;
    @SerializedName("content")
    String content;
    @SerializedName("url")
    String url;
    @SerializedName("vote")
    boolean vote;
    @SerializedName("notice")
    boolean notice;
    /**
     * level has no SerializedName, so its JSON key comes from Gson's field naming. It starts at
     * -1, while the other ints start at 0 and the booleans at false.
     */
    int level = -1;
}
