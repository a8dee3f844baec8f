/*
 * Gson-mapped, Java-serializable bag of movie details: titles, scores and rating text, status and
 * collection flags, several URLs and schema strings, and identifiers. It has no behavior. Values
 * enter only through Gson reflection on the annotated keys. Every field is private with no
 * accessor, so reading one takes reflection or code added to this class.
 */
package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MovieInfo : Serializable {

    @SerializedName("score_word")
    private var scoreWord: String? = null

    @SerializedName("title")
    private var title: String? = null

    /**
     * The JSON key img maps to imageUrl; the annotation key, not the property name, must match the
     * server.
     */
    @SerializedName("img")
    private var imageUrl: String? = null

    @SerializedName("stat")
    private var stat: Int? = null

    @SerializedName("stat_text")
    private var statText: String? = null

    @SerializedName("type")
    private var type: String? = null

    @SerializedName("rank")
    private var rank: String? = null

    /**
     * isCollect and the primitive Int fields fall back to false or 0 when absent, while nullable
     * ones such as isMediumAnchor keep a missing key distinguishable from false.
     */
    @SerializedName("is_collect")
    private var isCollect = false

    @SerializedName("url")
    private var url: String? = null

    @SerializedName("light_app_url")
    private var lightAppUrl: String? = null

    @SerializedName("light_app_tickets_url")
    private var lightAppTicketsUrl: String? = null

    @SerializedName("medium_type")
    private var mediumType = 0

    @SerializedName("medium_ui_style")
    private var mediumUiStyle = 0

    @SerializedName("maoyan_score_url")
    private var maoyanScoreUrl: String? = null

    @SerializedName("wish")
    private var wish: Int? = null

    @SerializedName("dtime")
    private var dtime: String? = null

    @SerializedName("loc")
    private var loc: String? = null

    @SerializedName("showurl")
    private var showUrl: String? = null

    @SerializedName("challenge_id")
    private var challengeId: String? = null

    @SerializedName("schema")
    private var schema: String? = null

    @SerializedName("cid")
    private var cid: String? = null

    @SerializedName("is_medium_anchor")
    private var isMediumAnchor: Boolean? = null

    @SerializedName("tmaid")
    private var tmaid: String? = null

    @SerializedName("rate_text")
    private var rateText: String? = null

    @SerializedName("maoyan_score")
    private var maoyanScore: String? = null

    @SerializedName("episodes")
    private var episodes: Int = 0

    @SerializedName("score")
    private var score: String? = null
}
