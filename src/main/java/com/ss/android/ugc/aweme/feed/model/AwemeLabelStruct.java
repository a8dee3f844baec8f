/*
 * Pairs an integer label type with its image UrlModel, read from label_type and label_url or
 * through ADAPTER. labelType is 0 when its key is absent.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class AwemeLabelStruct implements Serializable {
    public static final ProtoAdapter<AwemeLabelStruct> ADAPTER = new ProtobufAwemeLabelStructV2Adapter();

    @SerializedName("label_type")
    int labelType;
    @SerializedName("label_url")
    UrlModel labelUrl;
}
