/*
 * Declares how a page value reports its type and whether it is null.
 */
package com.bytedance.ies.lynx.lynx_adapter.wrapper

/** A value read from a page whose type is known only when it's read. */
interface DynamicWrapper {
    fun getType(): ReadableTypeWrapper
    fun isNull(): Boolean
}
