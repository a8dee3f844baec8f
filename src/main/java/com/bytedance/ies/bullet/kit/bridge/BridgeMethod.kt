/*
 * A generic, typed form of a bridge method. OUTPUT is non-null, so onSuccess never carries null,
 * and failures go through onError with a code and a message.
 */
package com.bytedance.ies.bullet.kit.bridge

/**
 * A bridge method with typed params and result: [invoke] takes the params as [paramType] and
 * answers through a [Callback] for its output. [actualHandle] runs one on a page's raw params.
 */
interface BridgeMethod<INPUT, OUTPUT : Any> {
    /** The class a page's raw params are converted to before [invoke]; null takes them as they come. */
    val paramType: Class<INPUT>?

    fun invoke(params: INPUT, callback: Callback<OUTPUT>)

    /** The callback [invoke] answers through for a caller's [callback]; the caller's own by default. */
    fun createCallback(callback: Callback<OUTPUT>): Callback<OUTPUT> = callback

    interface Callback<OUTPUT> {
        fun onSuccess(output: OUTPUT)
        fun onError(code: Int, msg: String)
    }
}
