/*
 * Builds log parameters from a bridge XObject. fromMap reads logType, service, status and value,
 * and returns null when logType is empty, when status is absent or not numeric, or when value
 * yields no map. provideParamList names the same four keys.
 */
package com.bytedance.ies.xbridge.params

import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.XValueType
import com.bytedance.ies.xbridge.model.params.BaseParams

/**
 * Param for log-out
 * <ul>
 *
 * logType : String
 *
 * service : String
 *
 * status : Int , either a Number or an Int value
 *
 * value : XObject
 *
 * </ul>
 */
class LogParams : BaseParams() {

    /**
     * state of the log
     */
    var status: Int = 0

    /**
     * log type
     */
    lateinit var logType: String

    /**
     * service name
     */
    lateinit var service: String

    /**
     * log content
     */
    lateinit var value: XObject

    companion object {
        fun fromMap(params: XObject): LogParams? {
            ParamUtils.getString(params, "logType").let {

                if (it.isEmpty()) return null
                // Unlike logType, an empty service string is not rejected, so it still produces an
                // instance.
                ParamUtils.getString(params, "service").let { server ->
                    if (params.hasKey("status")) {
                        val statusValue = params.getValue("status")!!
                        // Number and Int statuses both go through asDouble and then toInt, which
                        // truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1.
                        val status =
                            when (statusValue.getType()) {
                                XValueType.Number -> statusValue
                                    .asDouble()
                                XValueType.Int -> statusValue.asDouble()
                                else -> return null
                            }.toInt()
                        ParamUtils.getMap(params, "value")?.let { content ->
                            return LogParams().also { instance ->
                                instance.logType = it
                                instance.service = server
                                instance.status = status
                                instance.value = content
                            }
                        }
                    }
                }
            }
            // Reached when status is missing or when value yields no map.
            return null
        }
    }

    override fun provideParamList(): List<String> = listOf("logType", "service", "status", "value")
}
