/*
 * Gson-mapped, Java-serializable description of an episode album: ids, counts of latest, current
 * and total episodes, cover, duration, payment and release data, and tags. It also holds a loosely
 * typed episode list, schema links, a nested MovieModule and two UpdateConfigModel tags. MediaCard
 * holds one under episode_info. Apart from toString it carries no logic.
 */
package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

class MovieSource : Serializable {

    @SerializedName("album_id")
    private var albumId: String? = null

    @SerializedName("latest_seqs_count")
    private var latestSeqsCount = 0

    @SerializedName("current_count")
    private var currentCount = 0

    @SerializedName("seqs_count")
    private var seqsCount = 0

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("desc")
    private var desc: String? = null

    @SerializedName("cover")
    private var cover: UrlModel? = null

    @SerializedName("duration")
    private var duration = 0.0

    @SerializedName("mp_id")
    private var mpId = 0

    @SerializedName("mp_icon")
    private var mpIcon: String? = null

    @SerializedName("payment_status")
    private var paymentStatus = 0

    @SerializedName("release_date")
    private var releaseDate = 0L

    @SerializedName("tags")
    private var tags: List<String>? = null

    /**
     * Typed as List<Any>, so Gson builds the elements as generic maps, lists, strings, numbers or
     * booleans rather than typed models.
     */
    @SerializedName("episode_list")
    private var episodeList: List<Any>? = null

    @SerializedName("play_word")
    private var playWord: String? = null

    @SerializedName("status")
    private var status = 0

    @SerializedName("has_more")
    private var hasMore = false

    @SerializedName("mp_name")
    private var mpName: String? = null

    @SerializedName("schema")
    private var schema: String? = null

    @SerializedName("cid")
    private var cid: String? = null

    @SerializedName("album_group_id")
    private var albumGroupId: String? = null

    @SerializedName("movie_module")
    private var movieModule: MovieModule? = null

    @SerializedName("schema_type")
    private var schemaType: Int = 0

    @SerializedName("poster_tag_type")
    private var posterTagType: Int = 0

    @SerializedName("lvideo_tag")
    private var lvideoTag: UpdateConfigModel? = null

    @SerializedName("lvideo_tag_light")
    private var lvideoTagLight: UpdateConfigModel? = null

    /**
     * Some printed labels differ from the property names: seqsCount= shows currentCount and
     * totalSeqsCount= shows seqsCount, while episodesList= and agid= show episodeList and
     * albumGroupId. The two lvideo tag fields are not printed.
     */
    override fun toString(): String =
            "MovieSource(albumId=$albumId, latestSeqsCount=$latestSeqsCount, seqsCount=$currentCount," +
                    " totalSeqsCount=$seqsCount, title=$title, desc=$desc, cover=$cover, duration=$duration," +
                    " mpId=$mpId, mpIcon=$mpIcon, paymentStatus=$paymentStatus, releaseDate=$releaseDate," +
                    " tags=$tags, episodesList=$episodeList, playWord=$playWord, status=$status, hasMore=$hasMore," +
                    " mpName=$mpName, schema=$schema, cid=$cid, agid=$albumGroupId, movieModule=$movieModule," +
                    " schemaType=$schemaType," +
                    " posterTag=\$, posterTagType=$posterTagType)"

}
