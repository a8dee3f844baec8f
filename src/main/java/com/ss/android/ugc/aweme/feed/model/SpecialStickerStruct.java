/*
 * A special sticker: id, int type, title, icon image and two link strings, link and open_url,
 * decoded from JSON or protobuf through ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class SpecialStickerStruct implements Serializable {

    public static final ProtoAdapter<SpecialStickerStruct> ADAPTER =
            new ProtobufSpecialStickerStructV2Adapter();

    @SerializedName("icon_url")
    UrlModel iconUrl;

    @SerializedName("link")
    String link;

    @SerializedName("open_url")
    String openUrl;

    @SerializedName("sticker_id")
    String stickerId;

    /**
     * An int code; this class holds no mapping of its values.
     */
    @SerializedName("sticker_type")
    int stickerType;

    @SerializedName("title")
    String title;
}
