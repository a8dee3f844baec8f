/*
 * Holds the display fields of a cloud game entrance, read from JSON through the Gson key names and
 * from protobuf through ADAPTER; the non-null defaults remain whenever a decode omits their field.
 */
package com.ss.android.ugc.aweme.feed.model.cloudgame;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class CloudGameEntranceStructV2 implements Serializable {
    public static final ProtoAdapter<CloudGameEntranceStructV2> ADAPTER = new ProtobufCloudGameEntranceStructV2Adapter();
    @SerializedName("button_color")
    String buttonColor = "";
    @SerializedName("button_title")
    String buttonTitle = "";
    @SerializedName("show_sticker_time")
    Integer showStickerTime = Integer.valueOf(0);
    @SerializedName("sticker_info_url")
    String stickerInfoUrl;
    @SerializedName("sticker_title")
    String stickerTitle;
}
