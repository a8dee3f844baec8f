/*
 * Parses the scan input, whose only field is the cameraOnly flag.
 */
package com.bytedance.ies.xbridge.scan.model

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.model.params.BaseParams
import com.bytedance.ies.xbridge.optBoolean

/**
 * 扫码的入参
 */
class ScanParams : BaseParams() {

    var cameraOnly = false

    override fun provideParamList(): List<String> {
        return listOf("cameraOnly")
    }

    companion object ScanParamsParser {

        fun parse(params: BridgeParams): ScanParams {
            // A missing cameraOnly defaults to false, so parse always returns an instance rather
            // than null.
            val cameraOnly = params.optBoolean("cameraOnly", false)
            return ScanParams().also {
                it.cameraOnly = cameraOnly

            }
        }

    }
}
