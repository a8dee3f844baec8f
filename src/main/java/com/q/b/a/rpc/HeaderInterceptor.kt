/*
 * Rebuilds each call with a merged header list: the incoming headers, then two environment headers
 * when config.isBoe is set, then each custom header pair, then one Cookie header per customCookie
 * entry.
 */
package com.q.b.a.rpc

import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.c.a_2
import com.bytedance.retrofit2.client.Header
import com.q.api.common.SdkConfig

class HeaderInterceptor(private val config: SdkConfig) : a_2 {

    override fun intercept(chain: a_2.a_3?): SsResponse<*> {
        val allHeaders = mutableListOf<Header>()
        val request = chain?.a()
        if (request != null) {
            allHeaders.addAll(request.headers)
        }

        if (this.config.isBoe) {
            allHeaders.add(Header("X-Use-Boe", "1"))
            // A null or empty boeEnv falls back to the fixed default value.
            val env = config.boeEnv?.takeIf { it.isNotEmpty() } ?: "devops_1564123412"
            allHeaders.add(Header("X-TT-ENV", env))
        }

        val customHeaders = config.customHeaders?.takeIf { it.isNotEmpty() }
        customHeaders?.forEach { (k, v) ->
            allHeaders.add(Header(k, v))
        }

        val cookies = config.customCookie?.takeIf { it.isNotEmpty() }
        // Each cookie entry becomes its own Cookie header rather than one joined value.
        cookies?.forEach {
            allHeaders.add(Header("Cookie", it))
        }

        val newRequest = chain?.a()?.newBuilder()
            ?.a(allHeaders)
            ?.a()
        return chain?.a(newRequest)!!
    }
}
