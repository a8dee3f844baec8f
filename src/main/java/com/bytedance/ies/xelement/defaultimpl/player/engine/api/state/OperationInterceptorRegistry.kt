/*
 * Adds and removes OperationInterceptor instances on an engine.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

interface OperationInterceptorRegistry {
    fun addInterceptor(interceptor: OperationInterceptor)
    fun removeInterceptor(interceptor: OperationInterceptor)
}
