/*
 * Copies a long-connection message into plain fields, then into an org.json object that carries
 * its service, method, payload type and payload.
 */
package com.ss.android.anywheredoor.model.message

import androidx.annotation.Keep
import com.bytedance.common.wschannel.model.WsChannelMsg
import org.json.JSONObject

/** A message of the app's own long connection, forwarded to the AnyDoor proxy as JSON. */
@Keep
class FrontierMessageStruct(
    var service: Int = 0,
    var method: Int = 0,
    var payloadType: String = "",
    var payload: String = ""
) {
    /**
     * The object is built by hand with JSONObject, not Gson, so these keys are written out here;
     * payload goes in as text already decoded.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("service", service)
        .put("method", method)
        .put("payload_type", payloadType)
        .put("payload", payload)

    companion object {
        /** The long connection's message as AnyDoor forwards it (payload as UTF-8 text). */
        @JvmStatic
        fun from(msg: WsChannelMsg): FrontierMessageStruct = FrontierMessageStruct(
            msg.service, msg.method, msg.payloadType ?: "", String(msg.payload, Charsets.UTF_8)
        )
    }
}
