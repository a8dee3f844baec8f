/*
 * Declares the Retrofit endpoints for search: albums, users, the video feed and suggested words,
 * each returning an RxJava Observable of its result model. createApi builds an implementation from
 * the shared KyRetrofit instance. Album, user and suggestion requests send GET query parameters,
 * while the feed search posts form-encoded fields. search_id is sent with the album, user and feed
 * requests.
 */
package com.bytedance.ultraman.m_search.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_search.model.GuessWordsResult
import com.bytedance.ultraman.m_search.model.SearchAwemeResult
import com.bytedance.ultraman.m_search.model.TeenSearchAlbumResponse
import com.bytedance.ultraman.m_search.model.UserSearchResult
import io.reactivex.Observable

interface TeenSearchApi {

    companion object {

        /**
         * Each call asks the shared retrofit for a new implementation of this interface.
         */
        fun createApi(): TeenSearchApi = KyRetrofit.retrofit.create(
            TeenSearchApi::class.java
        )
    }

    @GET("/ky/app/v1/album/search/")
    fun requestSearchAlbumList(
        @Query("query") query: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("search_id") searchId: String
    ): Observable<TeenSearchAlbumResponse>

    /**
     * Only keyword is required; the defaults ask for the first 10 results at offset 0, with an
     * empty search_id, normal_search source, correction type 0 and the aweme_user channel.
     */
    @GET("/aweme/v1/search/teen/discover/")
    fun requestSearchUserList(
        @Query("keyword") query: String,
        @Query("offset") offset: Int = 0,
        @Query("count") count: Int = 10,
        @Query("search_id") searchId: String = "",
        @Query("search_source") source: String = "normal_search",
        @Query("query_correct_type") correct: Int = 0,
        @Query("search_channel") channel: String = "aweme_user"
    ): Observable<UserSearchResult>

    @FormUrlEncoded
    @POST("/aweme/v1/search/tvideo/")
    fun requestSearchFeedList(
        @Field("keyword") keyword: String,
        @Field("offset") offset: Long,
        @Field("count") count: Int,
        @Field("source") source: String,
        @Field("from_user") fromUser: String,
        @Field("search_source") searchSrc: String,
        @Field("is_pull_refresh") pullRefresh: Int,
        @Field("hot_search") hotSearch: Int,
        @Field("search_id") searchId: String,
        @Field("query_correct_type") queryCorrectType: Int,
        @Field("is_filter_search") isFilterSearch: Int,
        @Field("sort_type") sortType: Int,
        @Field("publish_time") publishTime: Int,
        @Field("enter_from") enterFrom: String,
        @Field("backtrace") backtrace: String,
        @Field("user_avatar_shrink") userAvatarShrink: String,
        @Field("video_cover_shrink") videoCoverShrink: String
    ): Observable<SearchAwemeResult>

    /**
     * Suggested words are asked for one age at a time.
     */
    @GET("/ky/app/v1/search/suggest_words/")
    fun requestGuessWord(
        @Query("age") age: Int
    ): Observable<GuessWordsResult>
}
