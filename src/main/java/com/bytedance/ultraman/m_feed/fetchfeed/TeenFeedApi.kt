/*
 * Wraps the Retrofit endpoints for the teen recommend and subscribe feeds. The recommend call
 * fixes type and cached-item count at 0 and attaches the next per-day load index from
 * FeedLoadIndexUtil. The subscribe, status and has-new calls pass straight through. All return
 * RxJava Observables that the caller must subscribe to and schedule.
 */
package com.bytedance.ultraman.m_feed.fetchfeed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_feed.fetchfeed.model.TeenFeedItemList
import com.bytedance.ultraman.m_feed.fetchfeed.model.TeenSubscribeNew

import io.reactivex.Observable

object TeenFeedApi {

    interface RetrofitApi {

        /**
         * Form-encoded POST; Retrofit leaves out fields whose value is null.
         */
        @FormUrlEncoded
        @POST("/ky/app/v1/feed/")
        fun fetchRecommendFeed(
            @Field("type") type: Int,
            @Field("pull_type") pullType: Int,
            @Field("need_relieve_aweme") needRelieveAweme: Int,
            @Field("cached_item_num") cachedItemNum: Int?,
            @Field("gender") gender: Int?,
            @Field("birthday") birthday: String?,
            @Field("load_index") loadIndex: Int
        ): Observable<TeenFeedItemList>

        /**
         * Paged by cursor and count in the query string.
         */
        @GET("/ky/app/v1/subscribe/feed/")
        fun fetchSubscribeFeed(
            @Query("cursor") cursor: Long,
            @Query("count") count: Int
        ): Observable<TeenFeedItemList>

        @GET("/ky/app/v1/subscribe/status/")
        fun recordStatus(@Query("item_id") itemId: String?): Observable<BaseResponse>

        @GET("/ky/app/v1/subscribe/new/")
        fun subscribeHasNew(): Observable<TeenSubscribeNew>
    }

    /**
     * Created once, on first access to the object, from the shared KyRetrofit instance.
     */
    private val api = KyRetrofit.retrofit.create(RetrofitApi::class.java)

    // Hook run before the recommend-feed request; does nothing.
    private fun beforeRequest() {
    }

    // Hook run after the recommend-feed request is built; does nothing.
    private fun afterRequest() {
    }

    /**
     * pullType is one of TeenFeedPresenter's pull constants. gender and birthday come from the
     * current user and are 0 and empty when there is none.
     */
    fun fetchRecommendFeed2(
        pullType: Int,
        needReliveAweme: Int,
        gender: Int,
        birthday: String
    ): Observable<TeenFeedItemList> {
        beforeRequest()
        // nextLoadIndex runs while the Observable is built, so the index advances even if the
        // request is never subscribed to or fails.
        val observable = api.fetchRecommendFeed(
            type = 0,
            pullType = pullType,
            needRelieveAweme = needReliveAweme,
            cachedItemNum = 0,
            gender = gender,
            birthday = birthday,
            loadIndex = FeedLoadIndexUtil.nextLoadIndex()
        )
        afterRequest()
        return observable
    }

    fun fetchSubscribeFeed2(cursor: Long, count: Int): Observable<TeenFeedItemList> {
        return api.fetchSubscribeFeed(cursor, count)
    }

    fun recordItemStatus(itemId: String): Observable<BaseResponse> {
        return api.recordStatus(itemId)
    }

    fun fetchHasNew(): Observable<TeenSubscribeNew> {
        return api.subscribeHasNew()
    }
}
