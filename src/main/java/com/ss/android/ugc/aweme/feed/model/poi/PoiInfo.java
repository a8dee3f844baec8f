/*
 * Holds a point of interest as Gson maps it from JSON and bases its identity on poiId alone.
 * equals and hashCode both look only at poiId. Two instances with the same id but different names,
 * scores or coordinates therefore count as equal in sets and maps.
 */
package com.ss.android.ugc.aweme.feed.model.poi;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.bytedance.tools.wrangler.model.ObjectUtils;
import com.ss.android.ugc.aweme.poi.model.BackendTypeStruct;
import com.ss.android.ugc.aweme.poi.model.SimpleAddress;

import java.io.Serializable;
import java.util.List;

public class PoiInfo implements Serializable {
    private int extraFlag = 0;
    @SerializedName("address_info")
    private SimpleAddress addressInfo;
    @SerializedName("business_area_name")
    private String businessAreaName;
    @SerializedName("cost")
    private double cost;
    @SerializedName("cover")
    private UrlModel cover;
    @SerializedName("collect_count")
    private long collectCount;
    @SerializedName("collect_status")
    private long collectStatus;
    @SerializedName("icon_service_type_list")
    private List<Object> iconServiceTypeList;
    @SerializedName("is_admin_area")
    private boolean isAdminArea;
    /**
     * Coordinates arrive as strings here, while FeedCardInfo keeps them as doubles.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("option_name")
    private String optionName;
    @SerializedName("poi_backend_type")
    private BackendTypeStruct poiBackendType;
    @SerializedName("poi_id")
    private String poiId;
    @SerializedName("poi_name")
    private String poiName;
    @SerializedName("poi_rank_desc")
    private String poiRankDesc;
    @SerializedName("poi_voucher")
    private String poiVoucher;
    @SerializedName("rank_score")
    private long rankScore;
    @SerializedName("rating")
    private double rating;
    @SerializedName("subtitle_img")
    private UrlModel subtitleImg;
    @SerializedName("voucher_release_areas")
    List<String> voucherReleaseAreas;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also accepts subclasses, so a subclass instance with the same poiId compares
        // equal.
        if (!(obj instanceof PoiInfo)) {
            return false;
        }
        return ObjectUtils.equals(this.poiId, ((PoiInfo) obj).poiId);
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only poiId; a null id hashes to 0. If poiId changes while
        // the object is a HashSet element or HashMap key, the entry stays under the old hash.
        return this.poiId != null ? this.poiId.hashCode() : 0;
    }
}
