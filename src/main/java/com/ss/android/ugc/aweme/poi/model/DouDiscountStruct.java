/*
 * Wraps a discount label and its mix info; ProtobufPoiDouDiscountStructV2Adapter fills the
 * package-private fields when decoding.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.feed.model.DouDiscountMixInfo;

import java.io.Serializable;

public class DouDiscountStruct implements Serializable {

    public static final ProtoAdapter<DouDiscountStruct> ADAPTER = new ProtobufPoiDouDiscountStructV2Adapter();

    /**
     * Package-private so the adapter's builder and accessors in this package can read and write it
     * without a setter.
     */
    @SerializedName("dou_discount_label")
    String douDiscountLabel;

    @SerializedName("dou_discount_mix_info")
    DouDiscountMixInfo douDiscountMixInfo;

    public DouDiscountMixInfo getDouDiscountMixInfo() {
        return douDiscountMixInfo;
    }

}
