/*
 * Holds a place's name, description, schema, cover and three icon lists.
 */
package com.ss.android.ugc.aweme.feed.model.search

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

class PoiInfo : Serializable {

    @SerializedName("poi_name")
    private var poiName: String? = null
    @SerializedName("poi_description")
    private var poiDescription: String? = null
    @SerializedName("schema")
    private var schema: String? = null
    /**
     * Each list stays null when its key is missing but becomes an empty list for [], so code
     * reading it must handle both cases.
     */
    @SerializedName("icon_list")
    private var iconList: List<UrlModel>? = null
    @SerializedName("icon_list_light")
    private var iconListLight: List<UrlModel>? = null
    @SerializedName("icon_list_list")
    private var iconListList: List<UrlModel>? = null
    @SerializedName("cover")
    private var cover: UrlModel? = null

}
