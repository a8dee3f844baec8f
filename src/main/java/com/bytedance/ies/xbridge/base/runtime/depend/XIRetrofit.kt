/*
 * Declares a factory that returns an implementation of a given service interface.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

/** Makes API services for a base URL (x.request). */
interface XIRetrofit {
    fun <T> create(service: Class<T>): T
}
