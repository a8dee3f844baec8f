/*
 * Holds one feed card's fields as Gson maps them from JSON: card type, texts, cover images and
 * sizes, an object id and name, coordinates and video dimensions. It has no methods, so nothing
 * here checks the values or links them together.
 */
package com.ss.android.ugc.aweme.feed.model.poi;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

public class FeedCardInfo implements Serializable {
    @SerializedName("card_type")
    private int cardType;
    @SerializedName("content_text")
    private String contentText;
    @SerializedName("cover_avatar_url")
    private List<UrlModel> coverAvatarUrl;
    /**
     * Boxed, so it stays null when the key is absent, unlike the primitive sizes, which read as 0.
     */
    @SerializedName("cover_aweme_id")
    private Long coverAwemeId;
    @SerializedName("cover_height")
    private long coverHeight;
    @SerializedName("cover_label_text")
    private String coverLabelText;
    @SerializedName("cover_label_url")
    private UrlModel coverLabelUrl;
    @SerializedName("cover_url")
    private UrlModel coverUrl;
    @SerializedName("cover_width")
    private long coverWidth;
    @SerializedName("head_text")
    private String headText;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("object_id")
    private String objectId;
    @SerializedName("object_name")
    private String objectName;
    @SerializedName("video_height")
    private long videoHeight;
    /**
     * Stored as received; nothing here derives it from videoHeight and videoWidth.
     */
    @SerializedName("video_height_width_ratio")
    private double videoHeightWidthRatio;
    @SerializedName("video_width")
    private long videoWidth;
}
