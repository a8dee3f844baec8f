/*
 * Tip for a nearby circle: copy text, a title, a numeric circle id and a list of related users as
 * RelativeUserStruct entries, read from JSON or protobuf.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;
import java.util.List;

public class NearbyCircleTipStruct implements Serializable {
    public static final ProtoAdapter<NearbyCircleTipStruct> ADAPTER = new ProtobufNearbyCircleTipStructV2Adapter();

    @SerializedName("circle_copywriter")
    public String circleCopywriter;

    @SerializedName("circle_title")
    public String circleTitle;

    @SerializedName("douyin_circle_id")
    public long douyinCircleId;

    /**
     * Each entry is a RelativeUserStruct whose text fields start as empty strings.
     */
    @SerializedName("relative_users")
    public List<RelativeUserStruct> relativeUsers;
}
