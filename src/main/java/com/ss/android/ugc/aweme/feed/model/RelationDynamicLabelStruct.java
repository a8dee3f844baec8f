/*
 * Relation label for an item, read from JSON or protobuf: ids, a count, type codes, label and
 * tab-label texts with their colors and background image, a nickname and a schema. Only count,
 * labelInfo, nickname and userId have accessors. The transient flag is left out of Java
 * serialization and, because it is transient, Gson skips it by default.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class RelationDynamicLabelStruct implements Serializable {

    public static final ProtoAdapter<RelationDynamicLabelStruct> ADAPTER =
            new ProtobufRelationDynamicLableStructV2Adapter();
    /**
     * A long here, while RelationLabelExtra keeps its comment id as a String.
     */
    @SerializedName("comment_id")
    long commentId;

    @SerializedName("count")
    int count;

    @SerializedName("show_type")
    int showType;

    @SerializedName("label_info")
    String labelInfo;

    @SerializedName("label_info_background_color")
    String labelInfoBackgroundColor;

    @SerializedName("label_info_background_img")
    UrlModel labelInfoBackgroundImg;

    /**
     * The only public field besides ADAPTER, so callers read the stretch position directly instead
     * of through an accessor.
     */
    @SerializedName("label_info_background_img_stretch_position")
    public String labelInfoBackgroundImgStretchPosition;

    @SerializedName("label_info_color")
    String labelInfoColor;

    @SerializedName("nickname")
    String nickname;

    @SerializedName("schema")
    String schema;

    @SerializedName("tab_label_info")
    String tabLabelInfo;

    @SerializedName("tab_label_info_background_color")
    String tabLabelInfoBackgroundColor;

    @SerializedName("tab_label_info_color")
    String tabLabelInfoColor;

    @SerializedName("type")
    int type;

    @SerializedName("user_id")
    String userId;

    private transient int flag = 0;

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabelInfo() {
        return this.labelInfo;
    }

    public void setLabelInfo(String labelInfo) {
        this.labelInfo = labelInfo;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Returns this so the call can chain, for example label.setUserId(id).getCount(); the other
     * setters return void.
     */
    public RelationDynamicLabelStruct setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
