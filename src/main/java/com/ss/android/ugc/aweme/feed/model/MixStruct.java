/*
 * Describes a mix: author and auto-mix author info, id and name, description, extra string, cover
 * and icon images, share info, create and update times, and the nested counters and status. Gson
 * maps each field by its JSON key, and ADAPTER handles the protobuf form. MixStatisStruct and
 * MixStatusStruct, the two nested mix types, declare their own adapters.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.bytedance.ultraman.basemodel.User;
import com.ss.android.ugc.aweme.search.AutoMixAuthorInfo;

import java.io.Serializable;

public class MixStruct implements Serializable {

    public static final ProtoAdapter<MixStruct> ADAPTER = new ProtobufMixStructV2Adapter();
    @SerializedName("author")
    public User author;

    @SerializedName("auto_mix_author_info")
    public AutoMixAuthorInfo
            autoMixAuthorInfo;

    @SerializedName("cover_url")
    public UrlModel coverUrl;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("desc")
    public String desc;

    @SerializedName("extra")
    public String extra;

    @SerializedName("icon_url")
    public UrlModel iconUrl;

    @SerializedName("mix_id")
    public String mixId;

    @SerializedName("mix_name")
    public String mixName;

    @SerializedName("mix_type")
    public int mixType;

    @SerializedName("share_info")
    public ShareInfo shareInfo;

    /**
     * Nested counters, read through MixStatisStruct's own key mapping.
     */
    @SerializedName("statis")
    public MixStatisStruct statis;

    /**
     * Nested status codes, read through MixStatusStruct's own key mapping.
     */
    @SerializedName("status")
    public MixStatusStruct status;

    @SerializedName("update_time")
    public long updateTime;
}
