/*
 * Parses x.open's params. AbstractOpenSchemaMethod uses checkedTransfer, and its null for an empty
 * schema makes that call fail with -3.
 */
package com.bytedance.ies.xbridge.router.params

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

/** x.open's params: the schema to open, whether to close the page after, whether to use the system browser. */
class OpenSchemaParams : BaseParams() {
    var schema: String = ""
    var shouldClose: Boolean = false
    var useSysBrowser: Boolean = false

    /**
     * These are the page's key names: "replace" is read into shouldClose.
     */
    override fun provideParamList(): List<String> = listOf("schema", "replace", "useSysBrowser")

    companion object {
        /** Null when no schema is given. */
        fun checkedTransfer(params: BridgeParams): OpenSchemaParams? {
            val schema = ParamUtils.getString(params, "schema")
            if (schema.isEmpty()) return null
            return OpenSchemaParams().also {
                it.schema = schema
                // The page's "replace" flag fills shouldClose.
                it.shouldClose = ParamUtils.getBoolean(params, "replace")
                it.useSysBrowser = ParamUtils.getBoolean(params, "useSysBrowser")
            }
        }
    }
}
