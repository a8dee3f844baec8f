/*
 * A related user: numeric uid, sec_uid string, nickname, remark name, follow status and two avatar
 * images, read from JSON or protobuf.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class RelativeUserStruct implements Serializable {
    public static final ProtoAdapter<RelativeUserStruct> ADAPTER = new ProtobufRelativeUserStructV2Adapter();

    @SerializedName("avatar")
    UrlModel avatar;

    @SerializedName("avatar_thumb")
    UrlModel avatarThumb;

    @SerializedName("follow_status")
    int followStatus;

    /**
     * The three string fields start empty, so an absent key gives an empty string instead of null.
     */
    @SerializedName("nickname")
    String nickname = "";

    @SerializedName("remark_name")
    String remarkName = "";

    @SerializedName("sec_uid")
    String secUid = "";

    @SerializedName("uid")
    long uid;
}
