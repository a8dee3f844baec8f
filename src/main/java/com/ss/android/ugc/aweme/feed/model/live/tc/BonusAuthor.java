/*
 * Carries a bonus author's id, name and three avatar images. Gson reads each field by its JSON
 * key, and ADAPTER writes and reads the same data as protobuf tags 1 to 5.
 */
package com.ss.android.ugc.aweme.feed.model.live.tc;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.feed.model.live.ImageModel;

import java.io.Serializable;

@Keep
public class BonusAuthor implements Serializable {

    /**
     * One shared adapter instance serves every encode and decode of this type.
     */
    public static final ProtoAdapter<BonusAuthor> ADAPTER = new ProtobufBonusAuthorV2Adapter();

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar_larger")
    public ImageModel avatarLarge;

    @SerializedName("avatar_thumb")
    public ImageModel avatarThumb;

    @SerializedName("avatar_medium")
    public ImageModel avatarMedium;

}
