/*
 * Wraps the map_model object in a BaseResponse so the whole reply can be passed as Serializable.
 */
package com.ss.android.anywheredoor.model.response

import com.google.gson.annotations.SerializedName
import com.ss.android.anywheredoor.model.struct.MapModelStruct
import java.io.Serializable

data class MapModelResponse(

        @SerializedName("map_model")
        val mapModel: MapModelStruct

) : BaseResponse(), Serializable
