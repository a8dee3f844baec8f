/*
 * Holds a keyword, a language code and a url, read from JSON or through the Wire adapter held in
 * ADAPTER. Only url is public.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class AnchorWikipediaStruct implements Serializable {
    public static final ProtoAdapter<AnchorWikipediaStruct> ADAPTER = new ProtobufAnchorWikipediaStructV2Adapter();

    @SerializedName("keyword")
    String keyword;
    @SerializedName("lang")
    String lang;
    @SerializedName("url")
    public String url;
}
