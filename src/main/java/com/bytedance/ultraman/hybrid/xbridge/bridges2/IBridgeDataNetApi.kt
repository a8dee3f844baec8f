/*
 * Declares the three request shapes FetchModule uses on an instance built per base url by
 * RetrofitServiceFactory. Each takes the path-and-query string as url and returns a Call<String>
 * that is later enqueued. fetchGet and fetchPost carry string maps, while postData carries a
 * prebuilt TypedOutput body.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import com.bytedance.retrofit2.b.aa
import com.bytedance.retrofit2.b.af
import com.bytedance.retrofit2.b.f
import com.bytedance.retrofit2.b.g
import com.bytedance.retrofit2.b.l
import com.bytedance.retrofit2.b.t

interface IBridgeDataNetApi {
    @com.bytedance.retrofit2.b.h
    fun fetchGet(
        @af url: String,
        @com.bytedance.retrofit2.b.a_2 needCommonParams: Boolean,
        @l headers: List<com.bytedance.retrofit2.client.Header>,
        @aa params: Map<String, String>,
        @com.bytedance.retrofit2.b.d_2 options: Any?
    ): com.bytedance.retrofit2.Call<String>

    @t
    @g
    fun fetchPost(
        @af url: String,
        @com.bytedance.retrofit2.b.a_2 needCommonParams: Boolean,
        @l headers: List<com.bytedance.retrofit2.client.Header>,
        @f params: Map<String, String>,
        @com.bytedance.retrofit2.b.d_2 options: Any?
    ): com.bytedance.retrofit2.Call<String>

    /**
     * Its parameter order differs from the other two: body comes second and needCommonParams
     * follows headers, so positional calls must match this order.
     */
    @t
    fun postData(
        @af url: String,
        @com.bytedance.retrofit2.b.b_2 body: com.bytedance.retrofit2.mime.TypedOutput,
        @l headers: List<com.bytedance.retrofit2.client.Header>,
        @com.bytedance.retrofit2.b.a_2 needCommonParams: Boolean,
        @com.bytedance.retrofit2.b.d_2 options: Any?
    ): com.bytedance.retrofit2.Call<String>
}
