/*
 * Holds one typed parameter whose value can be filled lazily: on first read, an attached
 * interceptor replays recorded inputs, which the ParamType parsers turn into a value. The
 * ParamType builders later write that value back into an output.
 */
package com.bytedance.ies.bullet.service.schema.param

open class BaseParam<T>(
    open val key: String,
    private val type: ParamType<T>,
    private val defaultValue: T? = null
) : Param<T> {

    private var interceptor: InputInterceptor? = null

    private var interceptorApplied = false

    private var valueSet = false

    // value as last set, without falling back to the default
    private var rawValue: T? = null

    override var value: T?
        get() {
            // Recorded inputs are replayed at most once, and only if nothing was assigned first,
            // so a direct set wins over the interceptor.
            if (!interceptorApplied && !valueSet && interceptor != null) {
                interceptor!!.applyTo(this)
                interceptorApplied = true
            }
            // A null raw value falls back to the default, so setting null restores the default
            // while isSet still reports true.
            return rawValue ?: defaultValue
        }
        set(value) {
            rawValue = value
            valueSet = true
        }

    override val isSet: Boolean
        get() {
            // make sure intercepted
            value
            return valueSet
        }

    override fun <R> applyInput(inputType: Class<R>, input: R) {
        // A missing parser or a null parse result leaves the current value untouched.
        type.getParser(inputType)?.invoke(input, key)?.let {
            value = it
        }
    }

    override fun <R> buildValue(inputType: Class<R>, input: R): R {
        // make sure intercepted
        this.value
        var result = input
        type.getBuilder(inputType)?.let { builder ->
            rawValue?.let { result = builder.invoke(input, key, it) }
        }
        return result
    }

    override fun setInterceptor(interceptor: InputInterceptor) {
        this.interceptor = interceptor
    }

    override fun toString(): String {
        return "Param($type){key: $key, value: $value}"
    }
}
