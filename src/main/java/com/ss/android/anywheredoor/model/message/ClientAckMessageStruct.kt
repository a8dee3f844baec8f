/*
 * Gson model of the ack frame, sent as the JSON that toString returns; type stays "ack" unless
 * changed, and msgId is empty until set.
 */
package com.ss.android.anywheredoor.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ss.android.anywheredoor.utils.json.GsonUtils

/** The ack sent back for a received frame; its text form is its JSON. */
@Keep
class ClientAckMessageStruct {
    @SerializedName("type")
    var type: String = "ack"

    @SerializedName("msg_id")
    var msgId: String = ""

    override fun toString(): String = GsonUtils.toJson(this)
}
