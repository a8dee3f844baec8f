package com.bytedance.ultraman.m_discovery.api

import com.bytedance.retrofit2.b.h
import com.bytedance.retrofit2.b.z
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_discovery.model.AlbumFeedResponse
import io.reactivex.Observable

/**
 * Retrofit service for the paged album feed; each request passes the cursor from the previous
 * response.
 */
interface AlbumFeedApi {

    @h(a = "/ky/app/v1/album/feed/")
    fun getAlbumFeed(
        @z(a = "cursor") cursor: Long,
        @z(a = "age") age: Int,
        @z(a = "channel_id") channelId: String,
        @z(a = "count") count: Int,
        @z(a = "pull_type") pullType: Int
    ): Observable<AlbumFeedResponse>

    companion object {
        // Builds a proxy from the shared kyApi Retrofit instance.
        fun create(): AlbumFeedApi {
            return KyRetrofit.instance.kyApi.create(AlbumFeedApi::class.java)
        }
    }
}
