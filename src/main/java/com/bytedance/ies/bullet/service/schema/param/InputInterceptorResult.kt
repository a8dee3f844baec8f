/*
 * Pairs a replacement input value with the class to parse it as.
 */
package com.bytedance.ies.bullet.service.schema.param

data class InputInterceptorResult<R>(
    val type: Class<R>,
    val value: R?
)
