/*
 * Holds the keyword and url of a shop-link anchor, read from JSON or through the Wire adapter held
 * in ADAPTER; both fields stay null when their keys are absent.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class AnchorShopLinkStruct implements Serializable {
    public static final ProtoAdapter<AnchorShopLinkStruct> ADAPTER = new ProtobufAnchorShopLinkStructV2Adapter();

    @SerializedName("keyword")
    String keyword;
    @SerializedName("url")
    String url;
}
