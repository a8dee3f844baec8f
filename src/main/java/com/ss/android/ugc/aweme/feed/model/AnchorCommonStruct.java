/*
 * Carries one anchor's data, read from JSON through the SerializedName keys or through the Wire
 * adapter held in ADAPTER. It holds fields only and has no logic of its own.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.ugc.aweme.AnchorPanelActionStructV2;

import java.io.Serializable;
import java.util.List;

public class AnchorCommonStruct implements Serializable {
    public static final ProtoAdapter<AnchorCommonStruct> ADAPTER = new ProtobufAnchorCommonStructV2Adapter();

    // 锚点ID
    @SerializedName("id")
    String id = "";
    // 锚点schema
    @SerializedName("schema")
    String schema = "";
    // 锚点类型
    @SerializedName("type")
    int type;
    @SerializedName("keyword")
    String keyword;
    @SerializedName("url")
    String url;
    // 锚点icon
    @SerializedName("icon")
    UrlModel icon;
    @SerializedName("general_type")
    int generalType;
    @SerializedName("log_extra")
    String logExtra;
    @SerializedName("language")
    String language = "";

    @SerializedName("thumbnail")
    public UrlModel thumbnail;

    @SerializedName("description")
    public String description;
    // 扩展字段
    @SerializedName("extra")
    String extra = "";

    @SerializedName("deep_link")
    String deepLink = "";

    @SerializedName("universal_link")
    String universalLink = "";

    /**
     * showType defaults to 1, not 0; only this package (its Wire adapter) reads it.
     */
    @SerializedName("show_type")
    int showType = 1;

    /**
     * actions has no default, so a missing key leaves it null, not an empty list.
     */
    @SerializedName("actions")
    public List<AnchorPanelActionStructV2> actions;
}
