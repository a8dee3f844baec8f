/*
 * Reads x.reportADLog's params from the raw bridge params into a typed object. convert is the only
 * code shown that fills these fields. It refuses a call whose tag or label is empty, so any object
 * it returns has both lateinit fields set. The other fields take whatever optString and getMap
 * give back for their keys.
 */
package com.bytedance.ies.xbridge.log.params

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

/**
 * x.reportADLog's params: the ad event's tag and label (both required), its refer, the ad's group
 * and creative ids, its log extra and any extra params.
 */
class ReportADLogParams : BaseParams() {
    /**
     * lateinit: reading tag or label on an object not built by convert throws, because nothing
     * else here sets them.
     */
    lateinit var tag: String
    lateinit var label: String
    var refer: String? = null
    var groupId: String? = null
    var creativeId: String? = null
    var logExtra: String? = null
    var extraParams: BridgeParams? = null

    override fun provideParamList(): List<String> =
        listOf("tag", "label", "refer", "groupId", "creativeId", "logExtra", "extraParams")

    companion object {
        /** Null unless tag and label are non-empty strings. */
        @JvmStatic
        fun convert(params: BridgeParams): ReportADLogParams? {
            val tag = ParamUtils.getString(params, "tag")
            val label = ParamUtils.getString(params, "label")
            // An empty tag or label ends the parse before any optional key is read.
            if (tag.isEmpty() || label.isEmpty()) return null
            return ReportADLogParams().also {
                it.tag = tag
                it.label = label
                it.refer = ParamUtils.optString(params, "refer")
                it.groupId = ParamUtils.optString(params, "groupId")
                it.creativeId = ParamUtils.optString(params, "creativeId")
                it.logExtra = ParamUtils.optString(params, "logExtra")
                it.extraParams = ParamUtils.getMap(params, "extraParams")
            }
        }
    }
}
