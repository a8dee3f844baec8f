package com.bytedance.ultraman.m_profile.api

import com.bytedance.retrofit2.b.b_2
import com.bytedance.retrofit2.b.e
import com.bytedance.retrofit2.b.g
import com.bytedance.retrofit2.b.h
import com.bytedance.retrofit2.b.t
import com.bytedance.retrofit2.b.z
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

/**
 * Every endpoint path sits under /ky/app/v1/ and returns an Observable, so each call is made
 * through the shared instance in the companion object.
 */
interface TeenProfileApi {

    @t(a = "/ky/app/v1/user/update/")
    fun updateUser(@b_2 userUpdateRequest: UserUpdateRequest): Observable<UserUpdateResponse>

    @h(a = "/ky/app/v1/user/self/")
    fun getTeenProfile(): Observable<UserResponse>

    /**
     * The cursor is a Long here but an Int in getSubscribeList, so each list has to keep its own
     * cursor type.
     */
    @h(a = "/ky/app/v1/favorite/list/")
    fun getFavoriteList(
        @z(a = "cursor") cursor: Long,
        @z(a = "count") size: Int
    ): Observable<TeenFavoriteListResponse>

    /**
     * secUserId is required, but cursor and count are nullable here, unlike the other paged lists.
     */
    @h(a = "/ky/app/v1/user/author/post/")
    fun getWorkList(
        @z(a = "sec_user_id") secUserId: String,
        @z(a = "cursor") cursor: Long?,
        @z(a = "count") size: Int?
    ): Observable<UserAuthorPostResponse>

    @h(a = "/ky/app/v1/avatar/list/")
    fun getAvatarList(): Observable<AvatarListResponse>

    @h(a = "/ky/app/v1/user/subscribing/list/")
    fun getSubscribeList(
        @z(a = "cursor") cursor: Int,
        @z(a = "count") size: Int
    ): Observable<SubscribeListResponse>

    @g
    @t(a = "/ky/app/v1/commit/subscribe/")
    fun subscribeAuthor(
        @e(a = "sec_user_id") secUserId: String,
        @e(a = "type") type: Int
    ): Observable<BaseResponse>

    @g
    @t(a = "/ky/app/v1/user/block/")
    fun blockAuthor(
        @e(a = "sec_user_id") secUserId: String,
        @e(a = "type") type: Int
    ): Observable<BaseResponse>

    /**
     * Another user's profile comes back as the same UserResponse type that getTeenProfile returns
     * for the current user.
     */
    @h(a = "/ky/app/v1/user/other/")
    fun getUserOther(
        @z(a = "sec_user_id") secUserId: String
    ): Observable<UserResponse>

    companion object {
        // Built on first access to api, then shared by every caller from KyRetrofit.instance.
        val api: TeenProfileApi by ViewUtils.createLazy {
            KyRetrofit.instance.create(TeenProfileApi::class.java)
        }
    }
}
