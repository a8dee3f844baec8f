/*
 * Base for typed params, with a shared reader for whole-number params.
 */
package com.bytedance.ies.xbridge.model.params

import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.XValueType

/**
 * Base of a bridge method's typed params; provideParamList names the keys the method reads
 * (reported by x.canIUse).
 */
abstract class BaseParams {
    open fun provideParamList(): List<String> = emptyList()

    companion object {
        /** The whole-number value of key; a missing key or a non-number gives default. */
        @JvmStatic
        fun getInt(params: XObject, key: String, default: Int): Int =
            if (params.hasKey(key) && (params.getType(key) == XValueType.Int || params.getType(key) == XValueType.Number))
                // Both Int and Number are read as a double and cut toward zero, so 2.9 gives 2 and
                // -2.9 gives -2. A string such as "5" gives default.
                params.getDouble(key).toInt() else default
    }
}
