/*
 * Carries one music record as decoded from the server, for both JSON and protobuf input. Gson
 * fills each field by its SerializedName key, and the companion ADAPTER reads the protobuf form
 * into the same object. Every field is a nullable public field (JvmField, so Java sees plain
 * fields rather than getters and setters), and a key missing from the input leaves null, so
 * readers must null-check even flags and counts. The class is open and Serializable, so Java
 * serialization of an instance writes every non-null field, and each of those field types must be
 * Serializable too.
 */
package com.ss.android.ugc.aweme.music.model

import com.google.gson.annotations.SerializedName
import com.squareup.wire.ProtoAdapter
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.share.ShareInfo
import com.ss.android.ugc.aweme.discover.model.CategoryCoverStruct
import com.ss.android.ugc.aweme.discover.model.Challenge
import com.ss.android.ugc.aweme.discover.model.PositionStruct
import com.ss.android.ugc.aweme.hotsearch.model.MusicBillboardWeeklyInfo
import com.ss.ugc.aweme.MusicAnchorStructV2
import java.io.Serializable

/**
 * A music as the server sends it: its id (mid, also sent as id_str), title, author, covers, play
 * url, clip times, owner and the topics and billboards it is in. Music kinds with more fields
 * (e.g. the music discovery's MDMusic) extend it. Read from JSON by the SerializedName keys (the
 * names its protobuf form uses) and from protobuf by ADAPTER; absent values stay null.
 */
open class MusicModel : Serializable {
    /**
     * Gson reads the key "mid" or "id_str" into this field and writes it back only as "mid"; if
     * both appear in one object, the one read last wins.
     */
    @SerializedName(value = "mid", alternate = ["id_str"])
    @JvmField
    var mid: String? = null
    /**
     * A numeric id under its own key, filled independently of mid, so either may be null while the
     * other is set.
     */
    @SerializedName("id")
    @JvmField
    var id: Long? = null
    /**
     * The annotation fixes the JSON key, so this field, like authorName, converHd and the others
     * whose names differ from their keys, can be renamed in code without changing what is read or
     * written.
     */
    @SerializedName("title")
    @JvmField
    var musicName: String? = null
    @SerializedName("author")
    @JvmField
    var authorName: String? = null
    @SerializedName("album")
    @JvmField
    var album: String? = null
    @SerializedName("cover_hd")
    @JvmField
    var converHd: UrlModel? = null
    @SerializedName("cover_large")
    @JvmField
    var coverLarge: UrlModel? = null
    @SerializedName("cover_medium")
    @JvmField
    var coverMedium: UrlModel? = null
    @SerializedName("cover_thumb")
    @JvmField
    var coverThumb: UrlModel? = null
    @SerializedName("play_url")
    @JvmField
    var playUrl: UrlModel? = null
    @SerializedName("schema_url")
    @JvmField
    var schema: String? = null
    @SerializedName("source_platform")
    @JvmField
    var source: Int? = null
    @SerializedName("start_time")
    @JvmField
    var startTime: Int? = null
    @SerializedName("end_time")
    @JvmField
    var endTime: Int? = null
    @SerializedName("duration")
    @JvmField
    var duration: Int? = null
    @SerializedName("extra")
    @JvmField
    var extra: String? = null
    @SerializedName("user_count")
    @JvmField
    var userCount: Int? = null
    /**
     * positions and authorPosition are separate lists under different keys; each stays null, not
     * empty, when its key is absent.
     */
    @SerializedName("position")
    @JvmField
    var positions: MutableList<PositionStruct>? = null
    @SerializedName("share_info")
    @JvmField
    var shareInfo: ShareInfo? = null
    /**
     * Written by setCollectStatus below as well as by Gson; null means the input carried no
     * collect_stat.
     */
    @SerializedName("collect_stat")
    @JvmField
    var collectStatus: Int? = null
    @SerializedName("status")
    @JvmField
    var status: Int? = null
    @SerializedName("offline_desc")
    @JvmField
    var offlineDesc: String? = null
    @SerializedName("effects_data")
    @JvmField
    var effectsData: UrlModel? = null
    @SerializedName("owner_id")
    @JvmField
    var ownerId: String? = null
    @SerializedName("owner_nickname")
    @JvmField
    var ownerNickName: String? = null
    @SerializedName("use_count_desc")
    @JvmField
    var useCountDesc: String? = null
    @SerializedName("audio_track")
    @JvmField
    var audioTrack: UrlModel? = null
    @SerializedName("bodydance_url")
    @JvmField
    var bodyDanceUrl: UrlModel? = null
    @SerializedName("bodydance_challenge")
    @JvmField
    var bodyDanceChallenge: Challenge? = null
    /**
     * Boolean flags here are tri-state: true, false, or null when the key was absent. Java code
     * that unboxes a null flag throws NullPointerException, so compare against true instead.
     */
    @SerializedName("is_original")
    @JvmField
    var isOriginMusic: Boolean? = null
    @SerializedName("challenge")
    @JvmField
    var challenge: Challenge? = null
    @SerializedName("billboard_rank")
    @JvmField
    var billboardRank: Int? = null
    @SerializedName("bodydance_challenge_id")
    @JvmField
    var bodydanceChallengeId: UrlModel? = null
    @SerializedName("binded_challenge_id")
    @JvmField
    var bindChallengeId: Long? = null
    @SerializedName("redirect")
    @JvmField
    var redirect: Boolean? = null
    @SerializedName("is_restricted")
    @JvmField
    var isRestricted: Boolean? = null
    @SerializedName("author_deleted")
    @JvmField
    var isAuthorDeleted: Boolean? = null
    @SerializedName("is_del_video")
    @JvmField
    var isDelVideo: Boolean? = null
    @SerializedName("is_video_self_see")
    @JvmField
    var isVideoSelfSee: Boolean? = null
    @SerializedName("owner_handle")
    @JvmField
    var ownerHandle: String? = null
    @SerializedName("author_position")
    @JvmField
    var authorPosition: MutableList<PositionStruct>? = null
    @SerializedName("prevent_download")
    @JvmField
    var preventDownload: Boolean? = null
    @SerializedName("music_billboard_type")
    @JvmField
    var billboardType: Int? = null
    @SerializedName("music_billboard_weekly_info")
    @JvmField
    var weeklyBillInfo: MusicBillboardWeeklyInfo? = null
    @SerializedName("category_cover_info")
    @JvmField
    var categoryCover: CategoryCoverStruct? = null
    @SerializedName("is_only_owner_use")
    @JvmField
    var isOnlyOwnerUse: Boolean? = null
    @SerializedName("is_video_not_recommend")
    @JvmField
    var isVideoNotRecommend: Boolean? = null
    @SerializedName("strong_beat_url")
    @JvmField
    var strongBeatUrl: UrlModel? = null
    /**
     * Null when the key is absent, so an empty list and no list at all are different cases.
     */
    @SerializedName("unshelve_countries")
    @JvmField
    var unshelveCountries: MutableList<String>? = null
    @SerializedName("prevent_item_download_status")
    @JvmField
    var preventItemDownloadStatus: Int? = null
    @SerializedName("external_song_info")
    @JvmField
    var mExternalMusicInfos: MutableList<ExternalMusicInfo>? = null
    @SerializedName("sec_uid")
    @JvmField
    var secUid: String? = null
    @SerializedName("lyric_type")
    @JvmField
    var lrcType: Int? = null
    @SerializedName("lyric_url")
    @JvmField
    var lrcUrl: String? = null
    @SerializedName("avatar_thumb")
    @JvmField
    var avatarThumb: UrlModel? = null
    @SerializedName("avatar_medium")
    @JvmField
    var avatarMedium: UrlModel? = null
    @SerializedName("avatar_large")
    @JvmField
    var avatarLarge: UrlModel? = null
    /**
     * The preview times are the only fractional (Double) times; startTime, endTime and duration
     * are Int.
     */
    @SerializedName("preview_start_time")
    @JvmField
    var previewStartTime: Double? = null
    @SerializedName("preview_end_time")
    @JvmField
    var previewEndTime: Double? = null
    @SerializedName("cluster_id")
    @JvmField
    var clusterId: Long? = null
    @SerializedName("mute_share")
    @JvmField
    var muteShare: Boolean? = null
    @SerializedName("is_author_artist")
    @JvmField
    var isArtistMusic: Boolean? = null
    @SerializedName("is_pgc")
    @JvmField
    var isPgc: Boolean? = null
    @SerializedName("matched_pgc_sound")
    @JvmField
    var matchedPGCSoundInfo: MusicInfo? = null
    @SerializedName("matched_song")
    @JvmField
    var matchedSongStruct: MatchedSongStruct? = null
    @SerializedName("music_anchor")
    @JvmField
    var musicAnchor: MusicAnchorStructV2? = null

    /** 1: the signed-in user collected this music, 0: not. */
    fun setCollectStatus(collectStatus: Int) {
        // The parameter is a non-null Int, so this setter can set the field but never clear it
        // back to null; Java code may also assign the public field directly.
        this.collectStatus = collectStatus
    }

    companion object {
        /**
         * JvmField turns ADAPTER into a static field of MusicModel, so Java reads
         * MusicModel.ADAPTER in the same way it reads the ADAPTER of the Java structs.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MusicModel> = ProtobufMusicStructV2Adapter()
    }
}
