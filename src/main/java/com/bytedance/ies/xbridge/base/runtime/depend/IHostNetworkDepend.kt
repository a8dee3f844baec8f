/*
 * Declares how the host supplies its common API params and builds a service factory for a base
 * URL.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

/** The host's network: common API params (x.getAPIParams) and services (x.request). */
interface IHostNetworkDepend {
    fun getAPIParams(): MutableMap<String, Any>
    fun createRetrofit(baseUrl: String, defaultQuery: Boolean): XIRetrofit
}
