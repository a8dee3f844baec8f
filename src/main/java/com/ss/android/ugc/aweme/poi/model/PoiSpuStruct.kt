/*
 * Holds one record that Gson fills from JSON keys such as spu_id, price and ext_json. Every
 * property is nullable and defaults to null, so a key missing from the payload stays null.
 * Implementing Serializable lets the record, nested models included, go through Java
 * serialization.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.utils.StringJsonAdapterFactory
import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy cover all fifteen properties. decision_info_list
 * is untyped, so Gson fills it with plain maps, lists, strings, doubles and booleans. ext_json is
 * read through the adapter that StringJsonAdapterFactory supplies rather than by reflective
 * binding.
 */
data class PoiSpuStruct constructor(
        @SerializedName("spu_id")
        val spuId: String? = null,
        @SerializedName("spu_type")
        val spuType: Int? = null,
        @SerializedName("customer_source")
        val customerSource: Int? = null,
        @SerializedName("customer_name")
        val customerName: String? = null,
        @SerializedName("spu_name")
        val spuName: String? = null,
        @SerializedName("image_url")
        val imageUrl: List<UrlModel>? = null,
        @SerializedName("sale_tags")
        val saleTags: List<PoiSpuTag>? = null,
        @SerializedName("price")
        val price: Long? = null,
        @SerializedName("origin_price")
        val originPrice: Long? = null,
        @SerializedName("entry")
        val entryStruct: PoiSpuEntryStruct? = null,
        @SerializedName("decision_info_list")
        val decisionInfoList: List<Any>? = null,
        @SerializedName("image_tag")
        val imageTag: PoiSpuTag? = null,
        @SerializedName("icon_url")
        val iconUrl: UrlModel? = null,
        @SerializedName("icon_light_url")
        val iconLightUrl: UrlModel? = null,
        @SerializedName("ext_json")
        @JsonAdapter(StringJsonAdapterFactory::class)
        val poiSpuJsonExtStruct: PoiSpuJsonExtStruct? = null
) : Serializable
