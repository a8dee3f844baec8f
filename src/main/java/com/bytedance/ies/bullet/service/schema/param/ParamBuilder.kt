/*
 * Keeps a starting value and builds the result by letting every one of its params write into that
 * value.
 */
package com.bytedance.ies.bullet.service.schema.param

abstract class ParamBuilder<T : ParamBuilder<T, S, R>, S : SchemaParams, R>(private val value: R) {

    protected abstract val params: S

    fun build(inputType: Class<R>): R = params.transform(inputType, value)
}
