/*
 * Parsed extension payload for a POI, grouping item extension data, an indirect POI list, the
 * PoiAnchorInfoExtra block and a service type string.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so each must be checked; indirectPoiInfos holds
 * untyped Any elements from Gson.
 */
data class PoiExtJsonStruct(@SerializedName("item_ext")
                            val poiItemExtStruct: PoiItemExtStruct? = null,
                            @SerializedName("indirect_poi_list")
                            val indirectPoiInfos: List<Any>? = null,
                            @SerializedName("indirect_poi_extra")
                            val poiAnchorInfoExtra: PoiAnchorInfoExtra? = null,
                            @SerializedName("service_type_bury")
                            val serviceType: String? = null) : Serializable
