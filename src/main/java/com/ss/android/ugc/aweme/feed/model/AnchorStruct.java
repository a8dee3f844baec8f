/*
 * Holds an anchor attached to a feed item: its id, common info, shop link, wikipedia info and two
 * integer type codes, read by Gson from JSON keys or through ADAPTER from protobuf.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class AnchorStruct implements Serializable {
    public static final ProtoAdapter<AnchorStruct> ADAPTER = new ProtobufAnchorStructV2Adapter();

    @SerializedName("anchor_id")
    String anchorId;

    @SerializedName("anchor_info")
    AnchorCommonStruct anchorInfo;

    @SerializedName("shop_link")
    AnchorShopLinkStruct shopLink;

    @SerializedName("show_type")
    Integer showType;

    @SerializedName("wikipedia_info")
    AnchorWikipediaStruct wikipediaInfo;

    /**
     * The chained assignment sets showType to 0 and then businessType to that same 0, so both
     * boxed fields start at 0 rather than null.
     */
    @SerializedName("business_type")
    Integer businessType = showType = 0;
}
