/*
 * Model of a user for both JSON and protobuf. Gson fills the fields by their @SerializedName keys.
 * ADAPTER maps tag numbers to Java field names, not to JSON keys, so renaming one of those fields
 * means changing its string in ADAPTER as well. ADAPTER covers only a subset, so every field it
 * leaves out arrives only through JSON. The getters are plain accessors.
 */
package com.bytedance.ultraman.basemodel;

import com.bytedance.mivezo.basemodel.UserInfoReviewStatus;
import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server sends it (the signed-in user, an author, a search or subscription result).
 * The minor_* fields are the child-account relations: subscribe and block status 1 means on.
 */
public class User implements Serializable {

    /**
     * Protobuf form of a user (as an author inside other messages): its ids, name, avatars and
     * the child-account relations.
     */
    public static final ProtoAdapter<User> ADAPTER = new ProtobufFieldsAdapter<>(User.class,
            1, "uid", ProtoAdapter.STRING,
            2, "secUid", ProtoAdapter.STRING,
            3, "shortId", ProtoAdapter.STRING,
            4, "uniqueId", ProtoAdapter.STRING,
            5, "nickname", ProtoAdapter.STRING,
            6, "signature", ProtoAdapter.STRING,
            7, "gender", ProtoAdapter.INT32,
            8, "avatarThumb", UrlModel.ADAPTER,
            9, "avatarMedium", UrlModel.ADAPTER,
            10, "avatarLarger", UrlModel.ADAPTER,
            11, "*coverUrls", UrlModel.ADAPTER,
            12, "minorSubscribeStatus", ProtoAdapter.INT32,
            13, "minorBlockStatus", ProtoAdapter.INT32,
            14, "minorSubscribedCount", ProtoAdapter.INT32,
            15, "minorAwemeCount", ProtoAdapter.INT32);

    /**
     * Aweme.getAuthorUid reads this when the item has no author_user_id.
     */
    @SerializedName("uid")
    public String uid;
    /**
     * Aweme.getSecAuthorUid's fallback reads this.
     */
    @SerializedName("sec_uid")
    public String secUid;
    @SerializedName("short_id")
    public String shortId;
    @SerializedName("unique_id")
    public String uniqueId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("signature")
    public String signature;
    @SerializedName("gender")
    public int gender;
    @SerializedName("show_gender_strategy")
    public int showGenderStrategy;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("birthday_hide_level")
    public int birthdayHideLevel;
    @SerializedName("age")
    public int age;
    @SerializedName("avatar_uri")
    public String avatarUri;
    @SerializedName("avatar_thumb")
    public UrlModel avatarThumb;
    @SerializedName("avatar_medium")
    public UrlModel avatarMedium;
    @SerializedName("avatar_larger")
    public UrlModel avatarLarger;
    /**
     * The 168x168 and 300x300 avatars come only from JSON; ADAPTER carries the thumb, medium and
     * larger ones.
     */
    @SerializedName("avatar_168x168")
    public UrlModel avatar168x168;
    @SerializedName("avatar_300x300")
    public UrlModel avatar300x300;
    @SerializedName("cover_url")
    public List<UrlModel> coverUrls;
    @SerializedName("favoriting_count")
    public int favoritingCount;
    @SerializedName("bind_phone")
    public String bindPhone;
    @SerializedName("is_phone_binded")
    public boolean isPhoneBinded;
    @SerializedName("allow_status")
    public int allowStatus;
    /**
     * The JSON key is "secret", while the field is named isSecret.
     */
    @SerializedName("secret")
    public boolean isSecret;
    /**
     * Boxed, so a missing status stays null rather than 0, and unboxing it then throws.
     */
    @SerializedName("status")
    public Integer status;
    @SerializedName("show_user_ban_dialog")
    public boolean showUserBanDialog;
    @SerializedName("minor_subscribe_status")
    public int minorSubscribeStatus;
    @SerializedName("minor_block_status")
    public int minorBlockStatus;
    @SerializedName("minor_subscribed_count")
    public int minorSubscribedCount;
    /**
     * Filled only from JSON; ADAPTER has tags for the subscribed count but none for this one.
     */
    @SerializedName("minor_subscribing_count")
    public int minorSubscribingCount;
    @SerializedName("minor_aweme_count")
    public int minorAwemeCount;
    /** 1: the avatar passed review and may be shown. */
    @SerializedName("minor_head_audit_status")
    public int minorHeadAuditStatus = 1;
    @SerializedName("minor_search_tag")
    public boolean minorSearchTag;
    @SerializedName("review_status")
    public UserInfoReviewStatus reviewStatus;

    /** Not from the server: the request id of the list this user came in. */
    public transient String requestId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSecUid() {
        return secUid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
