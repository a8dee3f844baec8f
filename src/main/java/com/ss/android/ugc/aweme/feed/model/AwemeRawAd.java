/*
 * Holds a raw promoted card's fields as Gson reads them.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promoted card as the server sends it raw with an item (e.g. a national task's live
 * appointment): its ids, title and the link it opens.
 */
public class AwemeRawAd implements Serializable {

    /**
     * creativeId is a boxed Long, so a missing creative_id stays null rather than becoming 0.
     */
    @SerializedName("creative_id")
    public Long creativeId;
    @SerializedName("title")
    public String title;
    @SerializedName("web_url")
    public String webUrl;
    @SerializedName("open_url")
    public String openUrl;
    @SerializedName("log_extra")
    public String logExtra;
}
