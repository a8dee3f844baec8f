package com.bytedance.ultraman.m_feed.fetchfeed

import com.bytedance.retrofit2.b.e
import com.bytedance.retrofit2.b.g
import com.bytedance.retrofit2.b.h
import com.bytedance.retrofit2.b.t
import com.bytedance.retrofit2.b.y
import com.bytedance.retrofit2.b.z
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_feed.fetchfeed.model.TeenFeedItemList
import com.bytedance.ultraman.m_feed.fetchfeed.model.TeenSubscribeNew

import io.reactivex.Observable

object TeenFeedApi {

    interface RetrofitApi {

        /**
         * The recommend feed is sent as form fields, while the subscribe calls below send query
         * parameters.
         */
        @g
        @t(a = "/ky/app/v1/feed/")
        @y(a = 2)
        fun fetchRecommendFeed(
            @e(a = "type") type: Int,
            @e(a = "pull_type") pullType: Int,
            @e(a = "need_relieve_aweme") needRelieveAweme: Int,
            @e(a = "cached_item_num") cachedItemNum: Int?,
            @e(a = "gender") gender: Int?,
            @e(a = "birthday") birthday: String?,
            @e(a = "load_index") loadIndex: Int
        ): Observable<TeenFeedItemList>

        @h(a = "/ky/app/v1/subscribe/feed/")
        @y(a = 2)
        fun fetchSubscribeFeed(
            @z(a = "cursor") cursor: Long,
            @z(a = "count") count: Int
        ): Observable<TeenFeedItemList>

        @h(a = "/ky/app/v1/subscribe/status/")
        fun recordStatus(@z(a = "item_id") itemId: String?): Observable<BaseResponse>

        @h(a = "/ky/app/v1/subscribe/new/")
        fun subscribeHasNew(): Observable<TeenSubscribeNew>
    }

    private val api = KyRetrofit.retrofit.create(RetrofitApi::class.java)

    // Hook run before the recommend-feed request; does nothing.
    private fun beforeRequest() {
    }

    // Hook run after the recommend-feed request is built; does nothing.
    private fun afterRequest() {
    }

    /**
     * Always sends type 0 and cachedItemNum 0, and takes a new load index on every call, even when
     * the returned Observable is never subscribed.
     */
    fun fetchRecommendFeed2(
        pullType: Int,
        needReliveAweme: Int,
        gender: Int,
        birthday: String
    ): Observable<TeenFeedItemList> {
        beforeRequest()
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
