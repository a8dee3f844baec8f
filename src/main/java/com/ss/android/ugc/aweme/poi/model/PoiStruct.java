/*
 * Plain data holder for a place, filled either by Gson through the SerializedName keys or by the
 * protobuf adapter held in ADAPTER. It has no logic of its own, and other code in the package
 * reads and writes its fields directly. Numbers and flags are boxed, so a key missing from the
 * payload leaves null, which stays distinct from 0 or false. Nested values such as the address,
 * card, backend type and covers are their own model types, and two of them have protobuf adapters
 * in this package.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.ugc.aweme.PoiFrontendTypeStructV2;

import java.io.Serializable;
import java.util.List;

/**
 * A place (point of interest) as the server sends it with an item or a search: its id, name,
 * covers, address, position, rating and cards. Read from JSON by the SerializedName keys (the
 * names the protobuf form uses too) and from protobuf by ADAPTER. Absent values stay null.
 */
public class PoiStruct implements Serializable {

    /**
     * One adapter instance held statically and shared by every user of this type.
     */
    public static final ProtoAdapter<PoiStruct> ADAPTER = new ProtobufPoiStructV2Adapter();

    @SerializedName("poi_id")
    String poiId;
    @SerializedName("poi_name")
    String poiName;
    @SerializedName("type_code")
    String typeCode;
    @SerializedName("user_count")
    Integer userCount;
    @SerializedName("item_count")
    Integer itemCount;
    @SerializedName("share_info")
    ShareInfo shareInfo;
    @SerializedName("cover_hd")
    UrlModel coverHd;
    @SerializedName("cover_large")
    UrlModel coverLarge;
    @SerializedName("cover_medium")
    UrlModel coverMedium;
    @SerializedName("cover_thumb")
    UrlModel coverThumb;
    /**
     * Distance arrives as text, so any unit or formatting in it is kept exactly as sent and is not
     * parsed here.
     */
    @SerializedName("distance")
    String distance;
    @SerializedName("address_info")
    AddressStruct address;
    @SerializedName("icon_type")
    Integer iconType;
    @SerializedName("collect_stat")
    Integer collectStatus;
    /**
     * The coordinates are boxed doubles and either may be null on its own, so check both before
     * placing the point.
     */
    @SerializedName("poi_longitude")
    Double poiLongitude;
    @SerializedName("poi_latitude")
    Double poiLatitude;
    @SerializedName("expand_type")
    Integer expandType;
    @SerializedName("icon_on_map")
    UrlModel iconOnMap;
    @SerializedName("icon_on_entry")
    UrlModel iconOnEntry;
    @SerializedName("icon_on_info")
    UrlModel iconOnInfo;
    @SerializedName("poi_type")
    Integer poiType;
    @SerializedName("poi_voucher")
    String poiVoucher;
    @SerializedName("rating")
    Double poiRating;
    @SerializedName("cost")
    Double poiCost;
    @SerializedName("poi_rank_desc")
    String poiRankDesc;
    @SerializedName("business_area_name")
    String poiBusinessAreaName;
    @SerializedName("is_local_city")
    Boolean poiIsLocalCity;
    @SerializedName("option_name")
    String poiOptionName;
    @SerializedName("poi_subtitle")
    String poiSubTitle;
    @SerializedName("sp_source")
    String spSource;
    @SerializedName("show_type")
    Integer showType;
    @SerializedName("is_candidate")
    Boolean isCandidate;
    @SerializedName("poi_card")
    PoiCardStruct poiCard;
    @SerializedName("poi_subtitle_type")
    Integer poiSubTitleType;
    /**
     * When the key is absent this list stays null rather than empty, so callers must check for
     * null before iterating.
     */
    @SerializedName("voucher_release_areas")
    List<String> voucherReleaseAreas;
    @SerializedName("is_show_halfcard")
    Integer showHalfCard;
    @SerializedName("poi_frontend_type")
    List<PoiFrontendTypeStructV2> poiFrontendType;
    @SerializedName("poi_backend_type")
    BackendTypeStruct poiBackendType;
    @SerializedName("cover_item")
    UrlModel coverItem;
    @SerializedName("is_top_recommend")
    Boolean isTopRecommend;
    @SerializedName("is_admin_area")
    Boolean isAdminArea;
    /**
     * Both counts are text, unlike the Integer userCount and itemCount. They are shown as sent and
     * must be parsed before any arithmetic.
     */
    @SerializedName("collected_count")
    String collectCount;
    @SerializedName("view_count")
    String viewCount;
    @SerializedName("within_geo_fence")
    Boolean isWithinGeoFence;
    @SerializedName("is_food_group_buy")
    Boolean isFoodGroupBuy;
    @SerializedName("is_at_call_back_collect")
    Boolean isAtCallBackCollect;
    /** The protobuf form's ext_json string, parsed. */
    PoiExtJsonStruct poiJsonStruct;
}
