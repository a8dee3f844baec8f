/*
 * Parameter model holding the name of the method to look up, built from a bridge XObject by parse.
 */
package com.bytedance.ies.xbridge.f.c

import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

class MethodParams : BaseParams() {
    lateinit var method: String

    override fun provideParamList(): List<String> {
        return listOf("method")
    }

    companion object {
        fun parse(params: XObject): MethodParams? {
            val method = ParamUtils.getString(params, "method")
            // An empty method string yields null, so every instance returned here has its lateinit
            // method initialized.
            if (method.isEmpty()) return null
            return MethodParams().apply {
                this.method = method
            }
        }
    }
}
