/*
 * Declares a parameterless Retrofit service for recently watched albums, returned as an Observable
 * of RecentWatchResponse.
 */
package com.bytedance.ultraman.m_discovery.api

import retrofit2.http.GET
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_discovery.model.RecentWatchResponse
import io.reactivex.Observable

interface RecentWatchApi {

    /**
     * With no query parameters, every call requests exactly the same path.
     */
    @GET("/ky/app/v1/album/recent/")
    fun getRecentWatch(): Observable<RecentWatchResponse>

    companion object {
        fun create(): RecentWatchApi {
            return KyRetrofit.retrofit.create(RecentWatchApi::class.java)
        }
    }
}
