/*
 * Describes an anchor: its id, title, icon, several target urls and an optional nested
 * AwemeAnchorCustomizedDisplay, read from JSON or through ADAPTER. Only type and extra have
 * getters.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class AwemeAnchorStruct implements Serializable {
    public static final ProtoAdapter<AwemeAnchorStruct> ADAPTER = new ProtobufAwemeAnchorStructV2Adapter();

    @SerializedName("id")
    String id;
    @SerializedName("extra")
    String extra;
    @SerializedName("title")
    String title;
    @SerializedName("title_tag")
    String titleTag;
    /**
     * type is a boxed Integer that starts at -1, so it reads as -1 when the input has no type key.
     * getType returns this boxed value unchanged.
     */
    @SerializedName("type")
    Integer type = -1;
    @SerializedName("search_extra_info")
    String searchExtraInfo;
    @SerializedName("icon")
    UrlModel icon;
    @SerializedName("open_url")
    String openUrl;
    @SerializedName("mp_url")
    String mpUrl;
    @SerializedName("web_url")
    String webUrl;
    @SerializedName("log_extra")
    String logExtra;
    @SerializedName("display_info")
    AwemeAnchorCustomizedDisplay displayInfo;

    public Integer getType() {
        return type;
    }
    /**
     * Returns null when no extra key was read, because this field has no empty-string default.
     */
    public String getExtra() {
        return extra;
    }


}
