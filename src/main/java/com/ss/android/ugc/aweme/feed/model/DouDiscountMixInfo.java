/*
 * Holds a discount's title and link, read from JSON or from protobuf through ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;

import java.io.Serializable;

/**
 * The discount a place's card offers (DouDiscountStruct.douDiscountMixInfo): its text and the
 * link that opens it.
 */
public class DouDiscountMixInfo implements Serializable {

    /**
     * Tag 1 is title and tag 2 is schema, named by Java field; here those names match the JSON
     * keys.
     */
    public static final ProtoAdapter<DouDiscountMixInfo> ADAPTER = new ProtobufFieldsAdapter<>(DouDiscountMixInfo.class,
            1, "title", ProtoAdapter.STRING,
            2, "schema", ProtoAdapter.STRING);

    @SerializedName("title")
    public String title;
    @SerializedName("schema")
    public String schema;
}
