/*
 * Holds metadata for one short video as deserialized from JSON, including template and music
 * identifiers, a project card, and flags such as green screen and teen content. fromJson is the
 * entry point and always yields an object, falling back to a default instance when input is empty
 * or unparsable. Some values are kept in raw form and interpreted on read: isTeenVideo turns an
 * int into a boolean, and getOcrLocation parses a JSON string stored in ocrLocation into a
 * BoundingBox.
 */
package com.ss.android.ugc.aweme.shortvideo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.BoundingBox;
import com.ss.android.ugc.aweme.feed.model.VPAInfo;
import com.ss.android.ugc.aweme.shortvideo.model.MvInfo;
import com.ss.android.ugc.aweme.shortvideo.model.VimoInfo;

import java.io.Serializable;

/**
 * Deserialized by Gson from JSON; fields absent from the input keep their Java defaults, so
 * originalGroupId stays "-1" and vpaInfo stays a non-null VPAInfo(false, 0) unless the JSON
 * overrides them.
 */
public class ShortVideoInfo implements Serializable {
    @SerializedName("mv_id")
    public String mvId;
    @SerializedName("welfare_activity_id")
    public String welfareActivityId;
    @SerializedName("mv_type")
    public int mvType;
    @SerializedName("mv_info")
    public MvInfo mvInfo;
    @SerializedName("status_template_id")
    public String statusTemplateId;
    @SerializedName("video_tag")
    public int videoTag;
    @SerializedName("hproject_info")
    @Nullable
    public HProjectInfo hprojectInfo;
    @SerializedName("green_screen")
    public int greenScreen;
    @SerializedName("diamond_game_id")
    public String diamondGameId;
    @SerializedName("koi_fish")
    public int koiFish;
    @SerializedName("ocr_location")
    public String ocrLocation;
    @SerializedName("music_begin_time")
    public String musicBeginTime;
    @SerializedName("vimo_info")
    public VimoInfo vimoInfo;
    @SerializedName("vpa_info")
    public VPAInfo vpaInfo = new VPAInfo(false, 0);
    @SerializedName("original_group_id")
    private String originalGroupId = "-1";
    @SerializedName("original_gid_distance")
    private int originalGidDistance = 0;
    @SerializedName("is_teen_video")
    private int isTeenVideo = 0;

    /**
     * Callers can rely on a non-null result: null or empty input returns the defaults without
     * invoking Gson, and any parse exception is logged and swallowed.
     */
    @NonNull
    public static ShortVideoInfo fromJson(String str) {
        ShortVideoInfo shortVideoInfo = new ShortVideoInfo();
        if (TextUtils.isEmpty(str)) {
            return shortVideoInfo;
        }
        try {
            // Gson returns null for a JSON "null" literal or blank input, so those fall back to
            // the non-null default.
            ShortVideoInfo parsed = new Gson().fromJson(str, ShortVideoInfo.class);
            return parsed != null ? parsed : shortVideoInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return shortVideoInfo;
        }
    }

    /**
     * Only the exact value 1 counts; 0, which is the default when the key is absent, and any other
     * number give false.
     */
    public boolean isTeenVideo() {
        return this.isTeenVideo == 1;
    }

    /**
     * ocrLocation holds a second JSON document as a string; each call parses it again with a new
     * Gson instance and returns a fresh BoundingBox, or null when the string is empty or
     * malformed.
     */
    public BoundingBox getOcrLocation() {
        if (TextUtils.isEmpty(this.ocrLocation)) {
            return null;
        }
        try {
            return new Gson().fromJson(this.ocrLocation, BoundingBox.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static class HProjectInfo implements Serializable {
        @SerializedName("icon_url")
        public UrlModel iconUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("schema_url")
        public String schemaUrl;
    }
}
