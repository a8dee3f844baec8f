/*
 * Describes a category cover: the aweme id it belongs to plus static and dynamic cover images,
 * read by Gson from JSON or through the Wire protobuf adapter in ADAPTER.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class CategoryCoverStruct implements Serializable
{
    public static final ProtoAdapter<CategoryCoverStruct> ADAPTER = new ProtobufCategoryCoverStructV2Adapter();
    @SerializedName("aweme_id")
    String awemeId;
    @SerializedName("cover")
    UrlModel cover;
    @SerializedName("dynamic_cover")
    UrlModel dynamicCover;
}
