/*
 * Declares the profile HTTP endpoints as a Retrofit service in which each call returns an RxJava
 * Observable, so nothing is sent until a caller subscribes. Reads cover the signed-in user,
 * another user by sec_user_id, favorites, an author's posts, avatars and the subscribing list;
 * writes cover the user update, subscribe and block. Callers reach all of it through the single
 * api instance in the companion.
 */
package com.bytedance.ultraman.m_profile.api

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.bytedance.mivezo.basemodel.AvatarListResponse
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.mivezo.basemodel.UserResponse
import com.bytedance.mivezo.basemodel.UserUpdateRequest
import com.bytedance.mivezo.basemodel.UserUpdateResponse
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_profile.awemelist.favorite.TeenFavoriteListResponse
import com.bytedance.ultraman.m_profile.awemelist.work.UserAuthorPostResponse
import com.bytedance.mivezo.m_profile.subscribe.list.SubscribeListResponse
import com.bytedance.ultraman.utils.ViewUtils
import io.reactivex.Observable

interface TeenProfileApi {

    /**
     * The request object is written into the body by whatever converter KyRetrofit.retrofit is set
     * up with.
     */
    @POST("/ky/app/v1/user/update/")
    fun updateUser(@Body userUpdateRequest: UserUpdateRequest): Observable<UserUpdateResponse>

    @GET("/ky/app/v1/user/self/")
    fun getTeenProfile(): Observable<UserResponse>

    @GET("/ky/app/v1/favorite/list/")
    fun getFavoriteList(
        @Query("cursor") cursor: Long,
        @Query("count") size: Int
    ): Observable<TeenFavoriteListResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so cursor and count may be
     * omitted here, unlike the other paged calls whose values are non-null.
     */
    @GET("/ky/app/v1/user/author/post/")
    fun getWorkList(
        @Query("sec_user_id") secUserId: String,
        @Query("cursor") cursor: Long?,
        @Query("count") size: Int?
    ): Observable<UserAuthorPostResponse>

    @GET("/ky/app/v1/avatar/list/")
    fun getAvatarList(): Observable<AvatarListResponse>

    @GET("/ky/app/v1/user/subscribing/list/")
    fun getSubscribeList(
        @Query("cursor") cursor: Int,
        @Query("count") size: Int
    ): Observable<SubscribeListResponse>

    /**
     * Form-encoded: both values travel in the request body as fields, not in the URL; blockAuthor
     * below sends the same two fields to its own path.
     */
    @FormUrlEncoded
    @POST("/ky/app/v1/commit/subscribe/")
    fun subscribeAuthor(
        @Field("sec_user_id") secUserId: String,
        @Field("type") type: Int
    ): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("/ky/app/v1/user/block/")
    fun blockAuthor(
        @Field("sec_user_id") secUserId: String,
        @Field("type") type: Int
    ): Observable<BaseResponse>

    @GET("/ky/app/v1/user/other/")
    fun getUserOther(
        @Query("sec_user_id") secUserId: String
    ): Observable<UserResponse>

    companion object {
        // Built on first access to api, then shared by every caller from KyRetrofit.retrofit.
        val api: TeenProfileApi by ViewUtils.createLazy {
            KyRetrofit.retrofit.create(TeenProfileApi::class.java)
        }
    }
}
