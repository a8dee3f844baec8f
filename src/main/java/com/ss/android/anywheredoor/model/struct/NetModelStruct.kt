package com.ss.android.anywheredoor.model.struct

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kept so shrinking leaves the field names Gson relies on intact.
 */
@Keep
data class NetModelStruct(

    @SerializedName("url_path")
    var urlPath: String? = null,

    @SerializedName("url_path_id")
    var urlPathId: String? = null,

    @SerializedName("map_type")
    val mapType: Int
) : Serializable  {

}
