package com.bytedance.ultraman.m_discovery.api

import com.bytedance.retrofit2.b.h
import com.bytedance.retrofit2.b.z
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_discovery.model.ChannelListResponse
import io.reactivex.Observable

/**
 * Retrofit service that lists the album channels offered for an age.
 */
interface ChannelListApi {

    @h(a = "/ky/app/v1/album/channel/")
    fun getChannelListV2(@z(a = "age") age: Int): Observable<ChannelListResponse>

    companion object {
        // Built from the same kyApi instance as the other discovery services.
        fun create(): ChannelListApi {
            return KyRetrofit.instance.kyApi.create(ChannelListApi::class.java)
        }
    }
}
