package com.bytedance.ies.bullet.kit.web

import kotlin.collections.emptyMap
import com.bytedance.ies.bullet.kit.bridge.BridgeMethod

/**
 * Converts data to bridgeMethod.paramType, or to Any when that is null. A missing invoker and a
 * null result both return an empty map.
 */
internal class TypeCheckedFallback(private val invoker: ((Any, Class<*>)-> Any?)?, private val bridgeMethod: BridgeMethod<*, *>): (Any)-> Any {
    override fun invoke(data: Any): Any {
        return when {
            invoker == null -> {
                emptyMap<String, Any>()
            }
            else -> {
                invoker.invoke(data, bridgeMethod.paramType ?: Any::class.java) ?: emptyMap<String, Any>()
            }
        }
    }
}
