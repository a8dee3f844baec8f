/*
 * Groups a schema's params and feeds each input to all of them. An input is parsed immediately,
 * rewritten first by a registered per-class interceptor, or recorded in an InputInterceptor for
 * lazy replay. transform then lets each param write into an output, in list order.
 */
package com.bytedance.ies.bullet.service.schema.param

abstract class SchemaParams {

    private val parserInterceptors =
        mutableMapOf<Class<*>, Function1<*, InputInterceptorResult<*>?>>()

    private var interceptorApplied = false

    abstract val params: List<Param<*>>

    fun <R, S> registerInterceptor(
        inputType: Class<R>,
        parserInterceptor: (input: R) -> InputInterceptorResult<S>?
    ) {
        parserInterceptors[inputType] = parserInterceptor
    }

    fun <R> parse(inputType: Class<R>, input: R, interceptor: InputInterceptor? = null) {
        // With an interceptor, the input is only recorded; the params parse it later, on their
        // first read.
        if (interceptor != null) {
            interceptor.addInput(inputType, input)
            applyInterceptor(interceptor)
            return
        }

        (parserInterceptors[inputType] as? ((R) -> InputInterceptorResult<*>?))?.invoke(input)?.let {
            params.forEach { p -> p.applyInput(it.type as Class<Any?>, it.value) }
            return
        }

        params.forEach { p ->
            p.applyInput(inputType, input)
        }
    }

    private fun applyInterceptor(interceptor: InputInterceptor) {
        // An interceptor is attached only once; a different interceptor passed to a later parse
        // records its input but is never attached.
        if (!interceptorApplied) {
            params.forEach { it.setInterceptor(interceptor) }
            interceptorApplied = true
        }
    }

    fun <R> transform(inputType: Class<R>, input: R): R {
        var value = input
        // Each param receives the previous param's output, so later params see what earlier ones
        // wrote.
        params.forEach { p -> value = p.buildValue(inputType, value) }
        return value
    }
}
