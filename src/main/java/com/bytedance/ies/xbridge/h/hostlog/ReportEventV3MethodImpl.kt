/*
 * Handles the event-v3 bridge call by converting the event's readable parameter map into a plain
 * string-to-string map and passing it, with the event name, to the host log dependency's
 * onEventV3Map. The dependency is resolved in two steps, first the one registered on this method
 * and then the HostDepends singleton. Success is reported to the callback once the conversion loop
 * ends, whether or not a dependency was found.
 */
package com.bytedance.ies.xbridge.h.hostlog

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XValueType
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend
import com.bytedance.ies.xbridge.params.EventParams
import com.bytedance.ies.xbridge.log.report.AbstractReportEventV3Method
import com.bytedance.ies.xbridge.log.report.AbstractReportEventV3Method.ReportEventV3Callback
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.utils.XReadableJSONUtils

class ReportEventV3MethodImpl : AbstractReportEventV3Method() {

    /**
     * Tries the HostDepends registered on this method first, then the global instance, and returns
     * null when neither has a hostLogDepend.
     */
    private fun getHostLogDepend(): IHostLogDepend? {
        var hostLogDepend: IHostLogDepend? = null
        val hostDepends = getDependency(HostDepends::class.java)
        if (hostDepends != null) {
            hostLogDepend = hostDepends.hostLogDepend
        }
        if (hostLogDepend == null) {
            val defaultDepends = HostDepends.getInstance()
            if (defaultDepends != null) {
                hostLogDepend = defaultDepends.hostLogDepend
            }
        }
        return hostLogDepend
    }

    override fun handleReportEventV3(params: EventParams, callback: ReportEventV3Callback, type: BridgeType) {
        val eventName = params.eventName
        val eventParams = params.params
        // A null result from toMap() gives an empty key set, so the event is sent with no
        // parameters; the LinkedHashMap keeps keys in the order they are read.
        val iterator = (eventParams.toMap()?.keys ?: emptySet<String>()).iterator()
        val mapForV3 = LinkedHashMap<String, String>()
        // every value is flattened to a string; maps and arrays become JSON text
        while (iterator.hasNext()) {
            val key = iterator.next()
            // Keys whose value reads back as null are skipped rather than stored.
            val value = eventParams.getValue(key) ?: continue
            when (value.getType()) {
                XValueType.Boolean -> mapForV3[key] = value.asBoolean().toString()
                XValueType.Int -> mapForV3[key] = value.asInt().toString()
                // Numbers go through Double, so 2 becomes "2.0" while 1.5 stays "1.5".
                XValueType.Number -> mapForV3[key] = value.asDouble().toString()
                XValueType.String -> mapForV3[key] = value.asString()
                // A Map or Array that reads back as null leaves its key out, as do any types
                // caught by the empty else branch.
                XValueType.Map -> value.asMap()?.also { realValue ->
                    val map = XReadableJSONUtils.xReadableMapToJSONObject(realValue)
                    mapForV3[key] = map.toString()
                }
                XValueType.Array -> value.asArray()?.also { realValue ->
                    val array = XReadableJSONUtils.xReadableArrayToJSONArray(realValue)
                    mapForV3[key] = array.toString()
                }
                else -> { }
            }
        }
        getHostLogDepend()?.onEventV3Map(eventName, mapForV3)
        // Success does not depend on whether onEventV3Map ran.
        callback.onSuccess(BridgeResult())
    }
}
