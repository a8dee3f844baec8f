package com.bytedance.ultraman.common_feed.actionapi

import com.bytedance.retrofit2.b.e
import com.bytedance.retrofit2.b.f
import com.bytedance.retrofit2.b.g
import com.bytedance.retrofit2.b.t
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.common_feed.model.AwemeExtraResponse
import com.bytedance.ultraman.ky.retrofit.KyRetrofit

import io.reactivex.Observable

import java.util.HashMap

object TeenAwemeActionApi {
    /**
     * Created once when the object is first used, from the shared KyRetrofit instance.
     */
    private val retrofitApi = KyRetrofit.getRetrofit().create(RetrofitApi::class.java)

    /**
     * A null awemeId is passed through to the request unchanged.
     */
    fun diggAweme2(awemeId: String?, type: Int, channelId: Int): Observable<BaseResponse> {
        return retrofitApi.diggAweme(awemeId, type, channelId)
    }

    fun disLikeAweme2(aid: String, authorId: String): Observable<BaseResponse> {
        // Sends an empty field map, so only item_id and author_id are posted.
        return retrofitApi.disLikeAweme(aid, authorId, HashMap())
    }

    interface RetrofitApi {
        @g
        @t(a = "/ky/app/v1/item/like/")
        fun diggAweme(
            @e(a = "aweme_id") awemeId: String?,
            @e(a = "type") type: Int,
            @e(a = "channel_id") channelId: Int
        ): Observable<BaseResponse>

        /**
         * Declared here but not called by any wrapper in this object.
         */
        @g
        @t(a = "/ky/app/v1/item/multi/stats/")
        fun getAwemeMapStats(
            @e(a = "id_map_json") ids: String?,
            @e(a = "enter_from") enterFrom: Int
        ): Observable<AwemeExtraResponse>

        @g
        @t(a = "/ky/app/v1/dislike/item/")
        fun disLikeAweme(
                @e(a = "item_id") itemId: String?,
                @e(a = "author_id") authorId: String?,
                @f params: Map<String, String>?
        ): Observable<BaseResponse>
    }
}
