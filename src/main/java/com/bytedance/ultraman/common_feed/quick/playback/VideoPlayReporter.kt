/*
 * Reports video playback analytics events through EventTracker. Each public report method builds a
 * parameter map, sends it under a fixed event name, and does nothing else. Play, click, pause and
 * finish events share the common fields from buildBaseParams and add orientation, album, channel
 * and search fields. Play-time events build their own map with EventParams and add duration and
 * percentage. Every event also gets a just_watched_video_show field that only keeps a real value
 * when the user came from others_homepage.
 */
package com.bytedance.ultraman.common_feed.quick.playback

import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.LogPbHelper
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.utils2.hasAlbumId
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.mivezo.utils.a.RuleParams

object VideoPlayReporter {

    fun onVideoEvent(aweme: Aweme, mobParams: FeedEnterParams, isLandscape: String, isInAlbum: String) {}

    /**
     * Sends "video_play". Unlike the other report methods, it has no default arguments and also
     * records enter_method.
     */
    fun reportVideoPlay(
        aweme: Aweme,
        mobParams: FeedEnterParams,
        isLandscape: String,
        isInAlbum: String,
        enterMethod: String
    ) {
        // channel_id, channel_title and search_id are read from mobParams.extra. When extra is
        // null, or a key is absent, the value passed to put is null.
        val builder = buildBaseParams(aweme, mobParams.enterFrom, mobParams)
            .put("is_landscape", isLandscape)
            .put("is_in_album", isInAlbum)
            .put("enter_method", enterMethod)
            .put("channel_id", mobParams.extra?.get("channel_id"))
            .put("channel_title", mobParams.extra?.get("channel_title"))
            .put("search_id", mobParams.extra?.get("search_id"))
            .put("album_id", aweme.teenAlbumInfo?.albumId)

        // 强制增加just_watched_video_show字段
        if (mobParams.enterFrom == "others_homepage") {
            // Only the others_homepage entry forwards the extra value. For example, enterFrom
            // "others_homepage" with extra just_watched_video_show "1" sends "1", while enterFrom
            // "feed" sends "".
            builder.put("just_watched_video_show", mobParams.extra?.get("just_watched_video_show"))
        } else {
            builder.put("just_watched_video_show", "")
        }

        // toMutableMap hands EventTracker a new mutable copy of the built parameters.
        EventTracker.report("video_play", builder.getParams().toMutableMap())
    }

    /**
     * Sends "click_video_play" with the same fields as video_play except enter_method. Orientation
     * and album flags default to "0".
     */
    fun reportClickVideoPlay(
        aweme: Aweme, mobParams: FeedEnterParams, isLandscape: String = "0", isInAlbum: String = "0"
    ) {

        val builder = buildBaseParams(aweme, mobParams.enterFrom, mobParams)
            .put("is_landscape", isLandscape)
            .put("is_in_album", isInAlbum)
            .put("channel_id", mobParams.extra?.get("channel_id"))
            .put("channel_title", mobParams.extra?.get("channel_title"))
            .put("search_id", mobParams.extra?.get("search_id"))
            .put("album_id", aweme.teenAlbumInfo?.albumId)

        // 强制增加just_watched_video_show字段
        if (mobParams.enterFrom == "others_homepage") {
            builder.put("just_watched_video_show", mobParams.extra?.get("just_watched_video_show"))
        } else {
            builder.put("just_watched_video_show", "")
        }

        EventTracker.report("click_video_play", builder.getParams().toMutableMap())
    }

    /**
     * Sends "video_play_pause" with the same field set as click_video_play.
     */
    fun reportVideoPlayPause(
        aweme: Aweme, mobParams: FeedEnterParams, isLandscape: String = "0", isInAlbum: String = "0"
    ) {
        val builder = buildBaseParams(aweme, mobParams.enterFrom, mobParams)
            .put("is_landscape", isLandscape)
            .put("is_in_album", isInAlbum)
            .put("channel_id", mobParams.extra?.get("channel_id"))
            .put("channel_title", mobParams.extra?.get("channel_title"))
            .put("search_id", mobParams.extra?.get("search_id"))
            .put("album_id", aweme.teenAlbumInfo?.albumId)

        // 强制增加just_watched_video_show字段
        if (mobParams.enterFrom == "others_homepage") {
            builder.put("just_watched_video_show", mobParams.extra?.get("just_watched_video_show"))
        } else {
            builder.put("just_watched_video_show", "")
        }

        EventTracker.report("video_play_pause", builder.getParams().toMutableMap())
    }

    /**
     * Sends "video_play_finish". The just_watched_video_show value is then decided by the
     * others_homepage branch below.
     */
    fun reportVideoPlayFinish(
        aweme: Aweme,
        mobParams: FeedEnterParams,
        isLandscape: String = "0",
        isInAlbum: String = "0"
    ) {
        val builder = buildBaseParams(aweme, mobParams.enterFrom, mobParams)
            .put("is_landscape", isLandscape) //视频方向
            .put("is_in_album", isInAlbum)
            .put("just_watched_video_show", mobParams.extra?.get("just_watched_video_show"))
            .put("channel_id", mobParams.extra?.get("channel_id"))
            .put("channel_title", mobParams.extra?.get("channel_title"))
            .put("search_id", mobParams.extra?.get("search_id"))
            .put("album_id", aweme.teenAlbumInfo?.albumId)

        // 强制增加just_watched_video_show字段
        if (mobParams.enterFrom == "others_homepage") {
            builder.put("just_watched_video_show", mobParams.extra?.get("just_watched_video_show"))
        } else {
            builder.put("just_watched_video_show", "")
        }

        EventTracker.report("video_play_finish", builder.getParams().toMutableMap())
    }

    fun reportPlayTime(
        aweme: Aweme,
        mobParams: FeedEnterParams,
        duration: Long,
        percentage: Double,
        isLandscape: String = "0",
        isInAlbum: String = "0"
    ) {
        // Play time does not use buildBaseParams. It fills the same base keys itself, but converts
        // impr_id, group_id, author_id and request_id to strings before putting them.
        val builder = EventParams.create()
            .put("impr_id", aweme.requestId.toString())
            .put("log_pb", LogPbHelper.getInstance().getLogPb(aweme.requestId ?: ""))
            .put("group_id", aweme.aid.toString())
            .put("author_id", aweme.authorUid.toString())
            .put("enter_from", mobParams.enterFrom)
            .put("is_from_push", "0") // 默认为0
            .put("request_id", aweme.requestId.toString())
            .put("duration", duration)
            .put("percentage", percentage.toString()) //视频播放时间的百分比
            .put("is_landscape", isLandscape) //视频方向
            .put("is_in_album", isInAlbum)
            .put("channel_id", mobParams.extra?.get("channel_id"))
            .put("channel_title", mobParams.extra?.get("channel_title"))
            .put("search_id", mobParams.extra?.get("search_id"))


        builder.run {
            // album_id is sent as text only when hasAlbumId holds, for example an album id of 42
            // gives "42". Otherwise album_id is the empty string.
            if (aweme.hasAlbumId()) {
                put("album_id", aweme.teenAlbumInfo?.albumId.toString())
            }else{
                put("album_id", "")
            }

        }

        if (mobParams.enterFrom == "others_homepage") {
            builder.put("just_watched_video_show", mobParams.extra?.get("just_watched_video_show"))
        } else {
            builder.put("just_watched_video_show", "")
        }

        // Unlike the other events, the map is passed exactly as getParams returns it.
        EventTracker.report("play_time", builder.getParams())
    }

    /**
     * Builds the fields shared by play, click, pause and finish events: impression and request
     * ids, log_pb, group and author ids, enter_from and is_from_push fixed at "0". Here the ids
     * are put without string conversion.
     */
    private fun buildBaseParams(item: Aweme, enterFrom: String, mobParams: FeedEnterParams): RuleParams {
        return RuleParams.create()
            .put("impr_id", item.requestId)
            .apply {
                // log_pb is looked up through LogPbHelper by request id, and a null request id is
                // looked up as an empty key.
                put("log_pb", LogPbHelper.getInstance().getLogPb(item.requestId ?: ""))
            }
            .put("group_id", item.aid)
            .put("author_id", item.authorUid)
            .put("enter_from", enterFrom)
            .put("is_from_push", "0") // 默认为0
            .put("request_id", item.requestId)
    }
}
