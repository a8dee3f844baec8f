/*
 * Sends per-item play stats to the aweme stats endpoint. A Retrofit interface, created once from
 * KyRetrofit, posts form-encoded fields: item id, previous item id, previous play time and tab
 * type. reportStats logs these values before making the call.
 */
package com.bytedance.ultraman.common_feed.utils

import com.bytedance.common.utility.Logger
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import io.reactivex.Observable

object VideoStatsReportApi {

    interface RetrofitApi {
        @FormUrlEncoded
        @POST("/ky/app/v1/aweme/stats/")
        fun reportVideoStats(
            @Field("item_id") itemId: String?,
            @Field("pre_item_id") preItemId: String?,
            @Field("pre_item_playtime") preItemPlaytime: Int,
            @Field("tab_type") tabType: Int,
            @Field("play_delta") playDelta: Int
        ): Observable<BaseResponse?>?
    }

    private val api: RetrofitApi? = KyRetrofit.retrofit.create(RetrofitApi::class.java)

    fun reportStats(aid: String, preItemId: String, preItemPlayTime: Int, tabType: Int): Observable<BaseResponse?>? {
        Logger.i(
            "devuser",
            "aid = $aid preItemId = $preItemId preItemPlayTime = $preItemPlayTime tabType = $tabType"
        )
        // play_delta is always sent as 1. The returned Observable sends nothing until a caller
        // subscribes.
        return api!!.reportVideoStats(aid, preItemId, preItemPlayTime, tabType, 1)
    }
}
