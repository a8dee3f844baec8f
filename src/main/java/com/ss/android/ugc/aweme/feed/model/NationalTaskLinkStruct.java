/*
 * Link card with an avatar icon, id, title, subtitle and two targets, an open URL and a web URL,
 * read from JSON or protobuf through ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class NationalTaskLinkStruct implements Serializable {

    public static final ProtoAdapter<NationalTaskLinkStruct> ADAPTER = new ProtobufNationalTaskLinkStructV2Adapter();
    @SerializedName("avatar_icon")
    UrlModel avatarIcon;

    @SerializedName("id")
    String id;

    /**
     * open_url and web_url are separate targets; this class does not choose between them.
     */
    @SerializedName("open_url")
    String openUrl;

    @SerializedName("sub_title")
    String subTitle;

    @SerializedName("title")
    String title;

    @SerializedName("web_url")
    String webUrl;
}
