/*
 * Sends like and dislike requests for feed items through a Retrofit service created from the
 * shared KyRetrofit instance. Each public method returns an RxJava Observable of BaseResponse and
 * forwards its arguments straight to a form-encoded POST declared in RetrofitApi.
 */
package com.bytedance.ultraman.common_feed.actionapi

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.common_feed.model.AwemeExtraResponse
import com.bytedance.ultraman.ky.retrofit.KyRetrofit

import io.reactivex.Observable

import java.util.HashMap

object TeenAwemeActionApi {
    /**
     * Built when the object is first used, and shared by every call afterwards.
     */
    private val retrofitApi = KyRetrofit.retrofit.create(RetrofitApi::class.java)

    fun diggAweme2(awemeId: String?, type: Int, channelId: Int): Observable<BaseResponse> {
        // awemeId may be null; type and channelId are sent unchanged as form fields.
        return retrofitApi.diggAweme(awemeId, type, channelId)
    }

    fun disLikeAweme2(aid: String, authorId: String): Observable<BaseResponse> {
        // The extra field map is empty, so only item_id and author_id are posted.
        return retrofitApi.disLikeAweme(aid, authorId, HashMap())
    }

    interface RetrofitApi {
        @FormUrlEncoded
        @POST("/ky/app/v1/item/like/")
        fun diggAweme(
            @Field("aweme_id") awemeId: String?,
            @Field("type") type: Int,
            @Field("channel_id") channelId: Int
        ): Observable<BaseResponse>

        @FormUrlEncoded
        @POST("/ky/app/v1/item/multi/stats/")
        fun getAwemeMapStats(
            @Field("id_map_json") ids: String?,
            @Field("enter_from") enterFrom: Int
        ): Observable<AwemeExtraResponse>

        @FormUrlEncoded
        @POST("/ky/app/v1/dislike/item/")
        fun disLikeAweme(
                @Field("item_id") itemId: String?,
                @Field("author_id") authorId: String?,
                @FieldMap params: Map<String, String>?
        ): Observable<BaseResponse>
    }
}
