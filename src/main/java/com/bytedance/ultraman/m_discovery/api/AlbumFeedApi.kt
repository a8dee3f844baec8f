/*
 * Declares a Retrofit service that fetches one page of albums for a channel and returns the parsed
 * AlbumFeedResponse as an RxJava Observable.
 */
package com.bytedance.ultraman.m_discovery.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_discovery.model.AlbumFeedResponse
import io.reactivex.Observable

interface AlbumFeedApi {

    /**
     * Each subscription to the returned Observable sends a fresh GET with these five query
     * parameters.
     */
    @GET("/ky/app/v1/album/feed/")
    fun getAlbumFeed(
        @Query("cursor") cursor: Long,
        @Query("age") age: Int,
        @Query("channel_id") channelId: String,
        @Query("count") count: Int,
        @Query("pull_type") pullType: Int
    ): Observable<AlbumFeedResponse>

    companion object {
        // Builds a proxy from the shared KyRetrofit instance.
        fun create(): AlbumFeedApi {
            return KyRetrofit.retrofit.create(AlbumFeedApi::class.java)
        }
    }
}
