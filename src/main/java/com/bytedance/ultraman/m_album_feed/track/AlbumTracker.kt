/*
 * Builds album-player analytics events and sends them through EventTracker.report. Each reporting
 * method copies ids and titles from an Aweme, its album info and the extra map of FeedEnterParams
 * into a parameter builder. It then reports the built map under a fixed event name. Null values
 * are passed to the builder as they are, except in reportLandscapeClick, which adds the channel
 * fields only when they are present.
 */
package com.bytedance.ultraman.m_album_feed.track

import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.mivezo.utils.a.RuleParams

/**
 * Stateless, so any caller may use it directly.
 */
object AlbumTracker {

    fun reportVideoClick(position: Aweme?, clickAweme: Aweme?, isInLandscape: String?, params: FeedEnterParams?) {
        // Nothing is reported when position is null. The album fields come from position, while
        // click_group_id comes from clickAweme, which may be null.
        val awemePosition = position ?: return
        EventTracker.report(
            "album_player_board_video_click",
            RuleParams.create()
                .put("group_id", awemePosition.aid)
                .put("album_id", awemePosition.teenAlbumInfo?.albumId)
                .put("album_title", awemePosition.teenAlbumInfo?.title)
                .put("is_in_landscape", isInLandscape)
                .put("channel_id", params?.extra?.get("channel_id"))
                .put("channel_title", params?.extra?.get("channel_title"))
                .put("click_group_id", clickAweme?.aid)
                .put("enter_from", params?.enterFrom)
                .getParams()
        )
    }

    /**
     * The album id is passed in by the caller rather than read from an Aweme, and slideWay is sent
     * unchanged.
     */
    fun reportVideoSlide(
        albumId: String?,
        isLandscape: String?,
        slideWay: String,
        params: FeedEnterParams?
    ) {
        EventTracker.report(
            "album_player_board_video_slide",
            RuleParams.create()
                .put("album_id", albumId)
                .put("channel_id", params?.extra?.get("channel_id"))
                .put("channel_title", params?.extra?.get("channel_title"))
                .put("enter_from", params?.enterFrom)
                .put("is_landscape", isLandscape)
                .put("slide_way",slideWay)
                .getParams()
        )
    }

    /**
     * The duration is sent as given, so its unit is whatever the caller measured in.
     */
    fun reportStayTime(
        albumId: String?,
        isLandscape: String?,
        duration:Long?,
        params: FeedEnterParams?
    ) {
        EventTracker.report(
            "album_player_board_stay_time",
            RuleParams.create()
                .put("album_id", albumId)
                .put("channel_id", params?.extra?.get("channel_id"))
                .put("channel_title", params?.extra?.get("channel_title"))
                .put("enter_from", params?.enterFrom)
                .put("is_landscape", isLandscape)
                .put("duration", duration)
                .getParams()
        )
    }

    /**
     * aweme is non-null here, and is_in_album is always "1". The channel keys are left out
     * entirely when the extra map lacks them.
     */
    fun reportLandscapeClick(enterFrom: String?, aweme: Aweme, params: FeedEnterParams?) {
        val extra = params?.extra
        RuleParams.create().run {
            put("enter_from", enterFrom)
            put("album_id", aweme.teenAlbumInfo.albumId)
            put("group_id", aweme.aid)
            put("author_id", aweme.authorUid)
            extra?.get("channel_id")?.let { put("channel_id", it) }
            extra?.get("channel_title")?.let { put("channel_title", it) }
            put("is_in_album", "1")
            EventTracker.report("landscape_click", this.getParams())
        }
    }

    fun reportEntranceShow(
        enterFrom: String?,
        aweme: Aweme?,
        isInLandscape: String,
        params: FeedEnterParams?
    ) {
        val album = aweme?.teenAlbumInfo
        // Reported even when aweme is null, in which case album_id and group_id are null.
        EventParams.create().run {
            put("enter_from", enterFrom)
            put("is_in_landscape", isInLandscape)
            put("album_id", album?.albumId)
            put("group_id", aweme?.aid)
            put("channel_id", params?.extra?.get("channel_id"))
            put("channel_title", params?.extra?.get("channel_title"))
            EventTracker.report("album_player_entrance_show", getParams())
        }
    }

    fun reportEntranceClick(
        enterFrom: String?,
        aweme: Aweme?,
        isInLandscape: String,
        params: FeedEnterParams?
    ) {
        val album = aweme?.teenAlbumInfo
        // Uses the same keys as reportEntranceShow and differs only in the event name.
        EventParams.create().run {
            put("enter_from", enterFrom)
            put("is_in_landscape", isInLandscape)
            put("album_id", album?.albumId)
            put("group_id", aweme?.aid)
            put("channel_id", params?.extra?.get("channel_id"))
            put("channel_title", params?.extra?.get("channel_title"))
            EventTracker.report("album_player_entrance_click", getParams())
        }
    }

    fun reportAlbumInfo(info: TeenAlbumInfo?) {
    }

}
