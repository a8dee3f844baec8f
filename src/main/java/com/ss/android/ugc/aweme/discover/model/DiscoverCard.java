/*
 * Describes a discover card with title, content, icon and three kinds of link, filled from JSON
 * keys by Gson.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class DiscoverCard implements Serializable {
    @SerializedName("content")
    String content;
    @SerializedName("icon")
    UrlModel icon;
    @SerializedName("id")
    String id;
    @SerializedName("mp_url")
    String mpUrl;
    @SerializedName("open_url")
    String openUrl;
    @SerializedName("title")
    String title;
    /**
     * The type is kept as a raw int, and no constants for its values are defined here.
     */
    @SerializedName("type")
    int type;
    @SerializedName("web_url")
    String webUrl;
}
