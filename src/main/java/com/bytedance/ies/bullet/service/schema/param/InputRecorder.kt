/*
 * Records each distinct input together with its class. It then replays all of them, in insertion
 * order, into any parameter it is applied to.
 */
package com.bytedance.ies.bullet.service.schema.param

class InputRecorder : InputInterceptor {

    data class ParamsItem<T>(
        val inputType: Class<T>,
        val input: T
    )

    private val inputs = mutableListOf<ParamsItem<*>>()

    override fun <T> addInput(
        inputType: Class<T>,
        input: T
    ) {
        /**
         * Data-class equality drops an input already recorded with the same class and an equal
         * value.
         */
        ParamsItem(inputType, input)
            .takeIf { !inputs.contains(it) }
            ?.also {
                inputs.add(it)
            }
    }

    override fun <T> applyTo(param: Param<T>) {
        inputs.forEach {
            // The casts let one list hold inputs of mixed types, while each parser lookup still
            // uses the recorded class.
            param.applyInput(it.inputType as Class<Any>, it.input as Any)
        }
    }
}
