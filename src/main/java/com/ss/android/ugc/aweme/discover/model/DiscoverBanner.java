/*
 * Describes a discover banner's look and target: colors as strings, padding, title and a URL
 * model, filled from JSON by Gson.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class DiscoverBanner implements Serializable
{
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("font_color")
    private String fontColor;
    /**
     * The JSON key "id" is stored under the name adId.
     */
    @SerializedName("id")
    private int adId;
    @SerializedName("left_right_padding")
    private int leftRightPadding;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private UrlModel url;
}
