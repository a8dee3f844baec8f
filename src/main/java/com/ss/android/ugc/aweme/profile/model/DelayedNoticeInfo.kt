/*
 * Holds one notice record read by Gson. id and delay_duration are Longs that default to 0 when
 * absent, while icon_url, title and schema_url stay null.
 */
package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

class DelayedNoticeInfo : Serializable {
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("icon_url")
    private var iconUrl: UrlModel? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("schema_url")
    private var schemaUrl: String? = null

    @SerializedName("delay_duration")
    private var delayDuration: Long = 0
}
