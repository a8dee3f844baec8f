/*
 * Holds a landlord detail URL, a POI name and a user icon, mapped by Gson from JSON keys.
 */
package com.ss.android.ugc.aweme.feed.model.poi;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class UserTouchInfo implements Serializable {
    @SerializedName("landlord_detail_url")
    private String landlordDetailUrl;
    @SerializedName("poi_name")
    private String poiName;
    @SerializedName("user_icon")
    private UrlModel userIcon;
}
