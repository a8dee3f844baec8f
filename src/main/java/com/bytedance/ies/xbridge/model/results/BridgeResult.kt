/*
 * toMap ignores its argument, even null, and always returns a new empty map, so a subclass's
 * fields never reach it.
 */
package com.bytedance.ies.xbridge.model.results

/**
 * A result with no fields of its own: the call succeeded and has nothing more to tell.
 */
open class BridgeResult : BaseModel() {

    companion object converter {
        /** An empty result becomes an empty map. */
        @JvmStatic
        fun toMap(result: BridgeResult?): Map<String, Any?> = LinkedHashMap()
    }
}
