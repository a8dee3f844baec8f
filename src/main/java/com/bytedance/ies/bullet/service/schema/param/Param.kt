/*
 * Contract for a typed parameter that parses inputs, writes itself into an output, and can defer
 * parsing to an interceptor.
 */
package com.bytedance.ies.bullet.service.schema.param

interface Param<T> {
    var value: T?
    val isSet: Boolean
    fun <R> applyInput(inputType: Class<R>, input: R)

    fun <R> buildValue(inputType: Class<R>, input: R): R

    fun setInterceptor(interceptor: InputInterceptor)
}
