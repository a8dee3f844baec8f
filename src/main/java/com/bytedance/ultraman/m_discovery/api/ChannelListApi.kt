/*
 * Declares a Retrofit service that loads the channel list for a given age as an Observable of
 * ChannelListResponse.
 */
package com.bytedance.ultraman.m_discovery.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_discovery.model.ChannelListResponse
import io.reactivex.Observable

interface ChannelListApi {

    /**
     * The request is sent on subscription, with age as its only query parameter.
     */
    @GET("/ky/app/v1/album/channel/")
    fun getChannelListV2(@Query("age") age: Int): Observable<ChannelListResponse>

    companion object {
        // Built from the same KyRetrofit instance as the other discovery services.
        fun create(): ChannelListApi {
            return KyRetrofit.retrofit.create(ChannelListApi::class.java)
        }
    }
}
