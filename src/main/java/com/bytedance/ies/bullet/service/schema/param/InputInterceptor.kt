/*
 * Collects inputs and later replays them into a parameter on demand.
 */
package com.bytedance.ies.bullet.service.schema.param

interface InputInterceptor {
    fun <T> addInput(inputType: Class<T>, input: T)

    fun <T> applyTo(param: Param<T>)
}
