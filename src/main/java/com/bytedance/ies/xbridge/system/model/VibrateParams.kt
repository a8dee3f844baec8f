/*
 * Parses x.vibrate's params. The duration is accepted only when its type is Int or Number and it
 * is still positive after truncation; the style is optional.
 */
package com.bytedance.ies.xbridge.system.model

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.XValueType
import com.bytedance.ies.xbridge.model.params.BaseParams

/** x.vibrate's params: how long to vibrate, in milliseconds, and how strongly ("light", ...). */
class VibrateParams : BaseParams() {
    var duration: Long = 0
    var style: String? = null

    override fun provideParamList(): List<String> = listOf("duration", "style")

    companion object {
        /** Null unless "duration" is a positive number. */
        fun checkedTransfer(params: BridgeParams): VibrateParams? {
            val type = params.getType("duration")
            if (type != XValueType.Int && type != XValueType.Number) return null
            // The double is cut to whole milliseconds, so 0.5 becomes 0 and is rejected, while
            // 300.9 becomes 300.
            val duration = params.getDouble("duration").toLong()
            if (duration <= 0) return null
            return VibrateParams().also {
                it.duration = duration
                // A style of any other type, such as a number, becomes null instead of failing the
                // call.
                it.style = if (params.getType("style") == XValueType.String) params.getString("style") else null
            }
        }
    }
}
