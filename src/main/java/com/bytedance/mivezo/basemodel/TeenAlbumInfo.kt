/*
 * Album description with its id, title, three optional cover URL variants, playback status, icon,
 * and numeric orientation and source codes. Every field is nullable and has a default. The class
 * is Serializable, so the whole object can be passed as one value.
 */
package com.bytedance.mivezo.basemodel

import com.ss.android.ugc.aweme.base.model.UrlModel
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TeenAlbumInfo(
    @SerializedName("album_id") val albumId: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("cover_url") val coverUrlModel: UrlModel? = null,
    @SerializedName("cover_auto_gen") val autoGenCover: UrlModel? = null,
    @SerializedName("cover_dynamic") val dynamicCover: UrlModel? = null,
    @SerializedName("status") val status: TeenAlbumStatus? = null,
    @SerializedName("orientation") val orientation: Int? = 0,
    @SerializedName("icon") val icon: IconStruct? = null,
    @SerializedName("source") val source: Int? = 0
) : Serializable
