/*
 * Carries landlord display data mapped by Gson, including a nested UserTouchInfo; it has no
 * methods.
 */
package com.ss.android.ugc.aweme.feed.model.poi;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

public class LandlordInfo implements Serializable {
    @SerializedName("dou_plus_ab_param")
    private int douPlusAbParam;
    /**
     * An int, not a boolean, so the JSON must supply a number here.
     */
    @SerializedName("is_landlord")
    private int isLandlord;
    @SerializedName("landlord_detail_url")
    private String landlordDetailUrl;
    @SerializedName("landlord_item_bottom_icon_list")
    private List<UrlModel> landlordItemBottomIconList;
    @SerializedName("landlord_item_bottom_title")
    private String landlordItemBottomTitle;
    @SerializedName("landlord_tag_title")
    private String landlordTagTitle;
    @SerializedName("landlord_user_icon")
    private UrlModel landlordUserIcon;
    /**
     * UserTouchInfo also has a landlord_detail_url key; the two values are read independently.
     */
    @SerializedName("user_touch_info")
    private UserTouchInfo userTouchInfo;
}
