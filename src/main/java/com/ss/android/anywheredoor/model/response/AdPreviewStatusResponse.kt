/*
 * Gson model for an ad preview status reply, adding aid, cid and a numeric status to BaseResponse.
 */
package com.ss.android.anywheredoor.model.response

import com.google.gson.annotations.SerializedName

class AdPreviewStatusResponse : BaseResponse() {

    @SerializedName("aid")
    var aid = ""

    @SerializedName("cid")
    var cid = ""

    @SerializedName("status")
    var status = 0

    /**
     * Stays 0 when the JSON has no end_time.
     */
    @SerializedName("end_time")
    var endTime: Long = 0
}
