/*
 * Holds a single commerce id, bound to the JSON key id and carried as protobuf tag 1 by ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model.live.tc;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

@Keep
public class BonusCommerce implements Serializable {

    public static final ProtoAdapter<BonusCommerce> ADAPTER = new ProtobufBonusCommerceV2Adapter();

    @SerializedName("id")
    public long id;

}
