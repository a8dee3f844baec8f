/*
 * Gson model of an incoming frame; msgId is what the ack echoes back, and payload is left as
 * undecoded Base64 text here.
 */
package com.ss.android.anywheredoor.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A frame of the AnyDoor long connection: an id to ack and a Base64 payload. */
@Keep
class WebSocketMessageStruct {
    @SerializedName("msg_id")
    var msgId: String = ""

    @SerializedName("payload")
    var payload: String = ""
}
