/*
 * Plain data holder for a share link, its title, description, link description and image, filled
 * from JSON by Gson through the snake_case names and from protobuf through ADAPTER.
 */
package com.ss.android.ugc.aweme.base.share;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * What sharing an item, a series, a music or a hot-search list hands to the share panel: the
 * link and the texts that go with it.
 */
public class ShareInfo implements Serializable {

    /**
     * The string after each tag number names the Java field that tag fills, so renaming a field
     * must be matched here; the image tag nests UrlModel's own adapter.
     */
    public static final ProtoAdapter<ShareInfo> ADAPTER = new ProtobufFieldsAdapter<>(ShareInfo.class,
            1, "shareUrl", ProtoAdapter.STRING,
            2, "shareTitle", ProtoAdapter.STRING,
            3, "shareDesc", ProtoAdapter.STRING,
            4, "shareLinkDesc", ProtoAdapter.STRING,
            5, "shareImageUrl", UrlModel.ADAPTER);

    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("share_title")
    public String shareTitle;
    @SerializedName("share_desc")
    public String shareDesc;
    @SerializedName("share_link_desc")
    public String shareLinkDesc;
    @SerializedName("share_image_url")
    public UrlModel shareImageUrl;
}
