/*
 * Describes a cloud game with a nested entrance, mapped from JSON keys and from protobuf through
 * ADAPTER. entranceInfo starts as an empty entrance, so encoding always writes field 2 unless it
 * was set to null.
 */
package com.ss.android.ugc.aweme.feed.model.cloudgame;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class CloudGameStructV2 implements Serializable {
    public static final ProtoAdapter<CloudGameStructV2> ADAPTER = new ProtobufCloudGameStructV2Adapter();
    @SerializedName("cloud_game_id")
    String cloudGameId = "";
    @SerializedName("download_url")
    String downloadUrl;
    @SerializedName("entrance_info")
    CloudGameEntranceStructV2 entranceInfo = new CloudGameEntranceStructV2();
    @SerializedName("extra")
    String extra;
}
