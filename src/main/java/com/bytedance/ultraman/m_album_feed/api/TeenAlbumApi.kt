/*
 * Declares the album endpoints for Retrofit and offers one shared implementation built on
 * KyRetrofit. Every call returns an RxJava2 Observable, through the call adapter that
 * RetrofitServiceFactory installs. The paths start with "/", so Retrofit resolves them from the
 * host's root, and any path part of the host setting is dropped. The play record is sent as a form
 * post; the two reads use query parameters.
 */
package com.bytedance.ultraman.m_album_feed.api

import com.bytedance.mivezo.m_album_feed.model.TeenAlbumModel
import com.bytedance.mivezo.m_album_feed.model.TeenRecommendAlbumModel
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * One album (series): its episodes page by page, the play record, and albums to watch next.
 */
interface TeenAlbumApi {

    /**
     * cursor is an episode index; type 2 pages forward from it, type 1 backward.
     */
    @GET("/ky/app/v1/album/aweme/list/")
    fun getAlbumFeed(
        @Query("album_id") albumId: String,
        @Query("cursor") cursor: Int,
        @Query("type") type: Int
    ): Observable<TeenAlbumModel>

    /**
     * Where the child stopped in the album: the episode and the second in it.
     */
    @FormUrlEncoded
    @POST("/ky/app/v1/album/record/")
    fun updatePlayRecord(
        @Field("album_id") albumId: String,
        @Field("item_id") itemId: String?,
        @Field("episode") episode: Int,
        @Field("progress") progress: Long,
        @Field("audio_mode") audioMode: Boolean
    ): Observable<BaseResponse>

    /**
     * A null albumId leaves the album_id parameter out of the url.
     */
    @GET("/ky/app/v1/album/recommend/")
    fun getRecommendAlbum(@Query("album_id") albumId: String?): Observable<TeenRecommendAlbumModel>

    companion object {
        // Created once, on first access, from whatever Retrofit KyRetrofit held at that moment. A
        // later setHost does not reach this instance.
        val instance: TeenAlbumApi by lazy {
            KyRetrofit.retrofit.create(TeenAlbumApi::class.java)
        }
    }
}
