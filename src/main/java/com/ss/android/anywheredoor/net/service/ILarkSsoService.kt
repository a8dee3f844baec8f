/*
 * Declares one GET request for the signed-in user's info. The header strings travel as a query
 * value named headers, and the reply is kept as a raw String.
 */
package com.ss.android.anywheredoor.net.service

import androidx.annotation.Keep
import com.ss.android.anywheredoor.net.annotaion.GET
import com.ss.android.anywheredoor.net.annotaion.Headers
import com.ss.android.anywheredoor.net.annotaion.Query

/**
 * <p>
 * 飞书SSO登录网络请求服务
 */
@Keep
internal interface ILarkSsoService {

    @GET("/api/v1/be/user")
    @Headers("Any-Door-Add-Common-Params: false")
    fun getUserInfo(@Query("headers") headers: List<String>): Call<String>
}
