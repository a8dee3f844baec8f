/*
 * Gson-bound wrapper whose "data" JSON field holds a ResourceInfo, readable but not settable
 * outside.
 */
package com.bytedance.ies.xbridge.download

import com.google.gson.annotations.SerializedName

internal class ResourceResponse {

    @SerializedName("data")
    var data: ResourceInfo? = null
        private set

}
