/*
 * Gson-bound resource model with the uri and url_list JSON fields. Only urlList can be read from
 * outside.
 */
package com.bytedance.ies.xbridge.download

import com.google.gson.annotations.SerializedName

internal class ResourceInfo {
    @SerializedName("uri")
    private var uri: String? = null

    @SerializedName("url_list")
    var urlList: List<String>? = null
        private set

}
