/*
 * Describes a link card with a description, an icon, and both an open URL and a web URL, filled by
 * Gson.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class LinkCard implements Serializable {
    @SerializedName("desc")
    private String desc;
    @SerializedName("icon")
    private UrlModel icon;
    @SerializedName("open_url")
    private String openUrl;
    @SerializedName("web_url")
    private String webUrl;
}
