/*
 * Gson-mapped, Java-serializable model of a media card: text fields, a cover, rating and release
 * info, plus nested DiscoverButton, MovieSource and MovieInfo objects parsed from the same JSON.
 * Gson sets the private fields by reflection from the annotated keys.
 */
package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

class MediaCard : Serializable {

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("read_more")
    private var readMore: String? = null

    @SerializedName("read_more_url")
    private var readMoreUrl: String? = null

    @SerializedName("media_type")
    private var mediaType = 0

    @SerializedName("media_name")
    private var mediaName: String? = null

    @SerializedName("classification")
    private var classification: List<String>? = null

    @SerializedName("seqs_count")
    private var seqsCount = 0

    @SerializedName("cover")
    private var cover: UrlModel? = null

    @SerializedName("release_date")
    private var releaseDate: String? = null

    /**
     * Boxed nullable numbers such as duration, rating and ratingStatus stay null when the key is
     * absent, unlike the primitive fields, which keep their 0 default.
     */
    @SerializedName("duration")
    private var duration: Int? = null

    @SerializedName("rating")
    private var rating: Float? = null

    @SerializedName("rating_status")
    private var ratingStatus: Int? = null

    @SerializedName("media_tag")
    private var mediaTag: String? = null

    @SerializedName("button")
    private var button: DiscoverButton? = null

    @SerializedName("compass_id")
    private var compassId: String? = null

    @SerializedName("episode_info")
    private var episodeInfo: MovieSource? = null

    @SerializedName("movie_info")
    private var movieInfo: MovieInfo? = null
}
