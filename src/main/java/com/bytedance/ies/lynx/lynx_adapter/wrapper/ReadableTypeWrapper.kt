/*
 * Lists the value kinds that getType on the array and map wrappers reports.
 */
package com.bytedance.ies.lynx.lynx_adapter.wrapper

import androidx.annotation.Keep

@Keep
enum class ReadableTypeWrapper {
    Null,
    Boolean,
    Int,
    Number,
    String,
    Map,
    Array,
    Long,
    ByteArray
}
