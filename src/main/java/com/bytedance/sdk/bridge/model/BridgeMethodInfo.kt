package com.bytedance.sdk.bridge.model

import java.lang.reflect.Method

/**
 * One bridge method of a subscriber class: the Java method, the name a page calls, who may call
 * it ("public", "protected", "private") and how ("SYNC", "ASYNC"), and its parameters in order.
 */
class BridgeMethodInfo(
    val method: Method,
    val name: String,
    val privilege: String,
    val syncType: String,
    val params: List<ParamInfo>
) {
    /**
     * A parameter: the call context (isContext), or the page's value of name, with its default
     * (a String default as written in the annotation) and whether the page must give it.
     */
    class ParamInfo(
        val type: Class<*>,
        val name: String?,
        val defaultValue: String?,
        val required: Boolean,
        val isContext: Boolean
    )
}
