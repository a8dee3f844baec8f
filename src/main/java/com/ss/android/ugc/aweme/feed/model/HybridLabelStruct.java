/*
 * Describes a label by its reference url, image, text, text color and background color, read from
 * JSON or through ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class HybridLabelStruct implements Serializable {
    public static final ProtoAdapter<HybridLabelStruct> ADAPTER = new ProtobufHybridLabelStructV2Adapter();

    @SerializedName("ref_url")
    String refUrl;
    @SerializedName("image")
    UrlModel image;
    @SerializedName("text")
    String text;
    /**
     * Both colors are kept as raw strings; nothing here parses or checks their format.
     */
    @SerializedName("text_color")
    String textColor;
    @SerializedName("background_color")
    String backgroundColor;
}
