/*
 * Per-input-class registry of parsers, which read a value by key, and builders, which write a
 * value back into an input of that class.
 */
package com.bytedance.ies.bullet.service.schema.param

interface ParamType<T> {

    fun <R> registerParser(inputType: Class<R>, parser: (input: R, key: String) -> T?)
    fun <R> getParser(inputType: Class<R>): ((input: R, key: String) -> T?)?

    fun <R> registerBuilder(inputType: Class<R>, builder: (input: R, key: String, value: T) -> R)
    fun <R> getBuilder(inputType: Class<R>): ((input: R, key: String, value: T) -> R)?
}
