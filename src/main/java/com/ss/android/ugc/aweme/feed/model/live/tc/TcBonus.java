/*
 * Holds one bonus record. Each field is bound to a JSON key through Gson, and ADAPTER carries all
 * of them except subTitle and label as protobuf tags 1 to 14.
 */
package com.ss.android.ugc.aweme.feed.model.live.tc;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.feed.model.live.ImageModel;

import java.io.Serializable;

@Keep
public class TcBonus implements Serializable {

    public static final ProtoAdapter<TcBonus> ADAPTER = new ProtobufBonusV2Adapter();

    /**
     * Primitive, so an absent JSON key or protobuf tag leaves 0 rather than null.
     */
    @SerializedName("bonus_type")
    public int type;

    @SerializedName("author")
    public BonusAuthor author;

    @SerializedName("title")
    public String title;

    /**
     * Two fields hold a subtitle under different JSON keys, subTitle here and sub_title below.
     * Only this one is carried by ADAPTER, at tag 4.
     */
    @SerializedName("subTitle")
    public String subtitle;

    @SerializedName("sub_title")
    public String subTitle;

    @SerializedName("label")
    public ImageModel label;

    @SerializedName("text")
    public String text;

    @SerializedName("style")
    public String style;

    @SerializedName("commerce_info")
    public BonusCommerce commerce;

    @SerializedName("open_url")
    public String openUrl;

    @SerializedName("token")
    public String token;

    @SerializedName("source")
    public int source;

    @SerializedName("scene_id")
    public long sceneId;

    @SerializedName("digg_text")
    public String diggText;

    @SerializedName("digg_toast")
    public String diggToast;

    @SerializedName("maybe_carp")
    public boolean mayBeCarp;

}
