/*
 * Describes a sticker through ids, display names (including a per-language map), size, type and
 * static and animated image URLs, filled by Gson. Equality checks the sticker id first and then
 * the animated URI.
 */
package com.ss.android.ugc.aweme.sticker;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.bytedance.ultraman.basemodel.LogPbBean;

import java.io.Serializable;
import java.util.HashMap;

public class StickerInfo implements Serializable {
    @SerializedName("animate_type")
    private String animateType;
    @SerializedName("animate_url")
    private UrlModel animateUrl;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("display_name_lang")
    private HashMap<String, String> displayNameLang;
    @SerializedName("height")
    private int height;
    @SerializedName("id")
    private long stickerId;
    @SerializedName("joker_sticker_id")
    private String jokerStickerId;
    @SerializedName("log_pb")
    private LogPbBean logPb;
    @SerializedName("origin_package_id")
    private long originPackageId;
    @SerializedName("sticker_type")
    private int stickerType;
    @SerializedName("static_type")
    private String staticType;
    @SerializedName("static_url")
    private UrlModel staticUrl;
    @SerializedName("version")
    private String version;
    @SerializedName("width")
    private int width;

    public UrlModel getAnimateUrl() {
        return this.animateUrl;
    }

    // Same sticker when the positive ids match, or else when the animated URIs match.
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StickerInfo)) {
            return false;
        }
        StickerInfo stickerInfo = (StickerInfo) obj;
        // Only a positive id can match here, so two stickers with id 0 fall through to the URI
        // check.
        if (stickerInfo.stickerId > 0 && stickerInfo.stickerId == this.stickerId) {
            return true;
        }
        // Both stickers must carry an animate URL. TextUtils.equals then counts two null URIs as
        // equal, so both null gives true.
        if (stickerInfo.getAnimateUrl() == null || getAnimateUrl() == null || !TextUtils.equals(stickerInfo.getAnimateUrl().getUri(), this.animateUrl.getUri())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from the decimal text of stickerId, so id 42 hashes like the string "42".
        return String.valueOf(this.stickerId).hashCode();
    }
}
