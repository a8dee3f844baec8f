/*
 * Pairs a material URL with a file type string, read by Gson from JSON or through the static
 * ADAPTER from protobuf.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class EggMaterial implements Serializable {

    public static final ProtoAdapter<EggMaterial> ADAPTER = new ProtobufItemLikeEggDataV2Adapter();

    @SerializedName("material_url")
    String materialUrl;

    @SerializedName("file_type")
    String fileType;
}
