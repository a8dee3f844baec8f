// Stand-in for the captcha SDK's interceptor contract (bdturing core, not served): an interceptor
// answers the challenge types it supports.
package com.bytedance.bdturing.verify

import com.bytedance.bdturing.ResultCallback
import com.bytedance.bdturing.verify.query.Query2

interface VerifyInterceptor {
    fun supportsType(type: Int): Boolean

    /** True when the interceptor took the request (the callback answers it later). */
    fun handle(query: Query2, callback: ResultCallback): Boolean
}
