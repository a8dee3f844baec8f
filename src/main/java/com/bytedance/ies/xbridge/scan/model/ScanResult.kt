/*
 * Describes the scan result model, listing result as its sole parameter key.
 */
package com.bytedance.ies.xbridge.scan.model

import com.bytedance.ies.xbridge.model.results.BaseModel

/**
 * 扫码的返回
 */
class ScanResult : BaseModel() {

    override fun provideParamList(): List<String> {
        return listOf("result")
    }

    companion object ScanResultBuilder
}
