/*
 * Holds a visual-search entry flag, goods label, image and entry text, read from JSON or through
 * ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class VisualSearchStruct implements Serializable {

    public static final ProtoAdapter<VisualSearchStruct> ADAPTER = new ProtobufVisualSearchStructV2Adapter();

    /**
     * showEntry is a primitive boolean, so a missing key reads as false rather than null.
     */
    @SerializedName("visual_search_show_entry")
    boolean showEntry;

    @SerializedName("visual_search_goods_label")
    String goodsLabel;

    @SerializedName("visual_search_img")
    UrlModel image;

    /**
     * entryText is the only public field; the others are package-private.
     */
    @SerializedName("entry_text")
    public String entryText;
}
