/*
 * Pairs a map type code with a string payload, and for type 3 reads that payload as a proxy
 * target.
 */
package com.ss.android.anywheredoor.model.struct

import com.google.gson.annotations.SerializedName
import com.ss.android.anywheredoor.utils.json.GsonUtils
import java.io.Serializable

data class MapModelStruct(

        @SerializedName("map_type")
        val mapType: Int,

        @SerializedName("map_str")
        val mapStr: String? = null

): Serializable {

    /**
     * Parsed again on each read; null unless mapType is 3, mapStr parses, and scheme, host or port
     * is set.
     */
    val validateMapRemote: ProxyStruct?
        get() {
            if (mapType == 3) {
                val proxyStruct = GsonUtils.fromJsonSafely(mapStr, ProxyStruct::class.java)
                proxyStruct ?: return null

                // An empty object such as "{}" parses but has all three null, so it counts as no
                // proxy.
                if (proxyStruct.scheme != null || proxyStruct.host != null || proxyStruct.port != null) {
                    return proxyStruct
                }
            }
            return null
        }

}
