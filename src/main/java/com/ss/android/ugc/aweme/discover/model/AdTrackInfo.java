/*
 * Carries ad tracking data for a discover item: creative id, log extra, click and general track
 * URLs, and a preview flag, all mapped from JSON keys by Gson.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.utils.JsonToStringAdapter;

import java.io.Serializable;

public class AdTrackInfo implements Serializable {
    @SerializedName("creative_id")
    private long creativeId;
    @SerializedName("log_extra")
    private String logExtra;
    @SerializedName("click_track_url_list")
    private UrlModel clickTrackUrlList;
    @SerializedName("track_url_list")
    private UrlModel trackUrlList;
    @SerializedName("is_preview")
    private boolean isPreview;
    /**
     * The item_id_list value is read through a custom Gson adapter into a plain String instead of
     * a list type.
     */
    @JsonAdapter(JsonToStringAdapter.class)
    @SerializedName("item_id_list")
    private String itemIdList;
}
