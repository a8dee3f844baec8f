/*
 * A link card with the same fields as NationalTaskLinkStruct (avatar icon, id, title, subtitle,
 * open URL and web URL), read from JSON or protobuf.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class StarAtlasLinkStruct implements Serializable {
    public static final ProtoAdapter<StarAtlasLinkStruct> ADAPTER =
            new ProtobufStarAtlasLinkStructV2Adapter();

    @SerializedName("avatar_icon")
    UrlModel avatarIcon;

    @SerializedName("id")
    String id;

    @SerializedName("open_url")
    String openUrl;

    @SerializedName("sub_title")
    String subTitle;

    /**
     * 标题
     */
    @SerializedName("title")
    String title;

    /**
     * Held apart from open_url; the class does not pick between the two.
     */
    @SerializedName("web_url")
    String webUrl;
}
