/*
 * Adapts an Aweme into a VideoModel2 request for the player kit. The returned object keeps a
 * reference to the Aweme's video and reads it on every getter call. Primary sources come from the
 * H.264 and H.265 play addresses, backup sources from each bit rate entry, token auth and
 * thumbnails from one media track, and mute and priority from the params. getExtras copies the
 * caller's map and adds play_order on each call. The result is never null despite the nullable
 * type.
 */
package com.bytedance.ultraman.common_feed.quick.player

import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.mivezo.basemodel.BitRate
import com.bytedance.mivezo.basemodel.PlayAddr
import com.bytedance.mivezo.basemodel.PlayTokenAuth
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.mivezo.basemodel.VideoModel
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.simkit.playerconfig.MediaTrack
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerParams
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoInfo2
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoModel2
import com.ss.android.ugc.playerkit.data.model.PlayAuth

/**
 * param is copied into every getExtras result; priority goes into getParams.
 */
fun Aweme.toRequest(param: Map<String?, Any?>, priority: Int): VideoModel2? {
    val video = video
    return object : VideoModel2{
        /**
         * A null token gives null; otherwise the token's fields are copied and the token itself is
         * kept as tokenAuth.
         */
        fun toPlayAuth(tokenAuth: PlayTokenAuth?): PlayAuth? {
            if (tokenAuth == null) {
                return null
            }
            return PlayAuth().also {
                it.tokenAuth = tokenAuth
                it.auth = tokenAuth.getAuth()
                it.version = tokenAuth.getVersion()
                it.hostIndex = tokenAuth.getHostIndex()
                it.hosts = tokenAuth.getHosts()
                it.vid = tokenAuth.getVid()
                it.token = tokenAuth.getToken()
            }
        }

        /**
         * Created once per request and returned by every getMediaTrack call; its codec builds a
         * new PlayAuth on each call.
         */
        private val thumbSource: MediaTrack =
            object : MediaTrack {

                override fun getCodec(): PlayAuth? {
                    return toPlayAuth(video.playTokenAuth)
                }

                override fun getTrackId(): String {
                    return video.trackId ?: ""
                }

                override fun getTracks(): List<JsonObject> {
                    // A null or empty thumb list yields a new empty list.
                    return if (video.videoThumbs.isNullOrEmpty()) {
                        ArrayList()
                    } else video.videoThumbs
                }
            }

        override fun getParams(): PlayerParams {
            return PlayerParams().also {
                // Mute is false unless status and muteStruct are both present.
                it.isMuted = status?.muteStruct?.isMute ?: false
                it.priority = priority
            }
        }

        override fun getDuration(): Long {
            return video.duration.toLong()
        }

        override fun getVideoId(): String {
            return video.videoId ?: ""
        }

        /**
         * The Aweme's aid serves as the url here, just as it does for the title; bitrate is always
         * 0 for these sources.
         */
        private fun toUrlSource(playAddr: PlayAddr): VideoInfo2? {
            return object : VideoInfo2 {
                override fun getUrl(): String? {
                    return aid
                }

                override fun getFileId(): String? {
                    return playAddr.urlKey
                }

                override fun getBitrate(): Int {
                    return 0
                }

                override fun getResolution(): Int {
                    return if (playAddr.isBytevc1) 1 else 0
                }

                override fun getUrlList(): List<String?>? {
                    return playAddr.urlList
                }

                override fun getSize(): Long {
                    return playAddr.getSize()
                }
            }
        }

        /**
         * When the bit rate has no play address, file id and url list are null and size is 0;
         * codec type comes from qualityType.
         */
        private fun toBitRateSource(video: VideoModel, bitRate: BitRate): VideoInfo2? {
            val playAddr: UrlModel? = bitRate.playAddr
            return object : VideoInfo2 {
                override fun getUrl(): String? {
                    return aid
                }

                override fun getFileId(): String? {
                    return if (playAddr != null) playAddr.urlKey else null
                }

                override fun getBitrate(): Int {
                    return bitRate.bitRate
                }

                override fun getCodecType(): Int {
                    return bitRate.qualityType
                }

                override fun getResolution(): Int {
                    return if (bitRate.isBytevc1 == 1) 1 else 0
                }

                override fun getUrlList(): List<String?>? {
                    return if (playAddr != null) playAddr.getUrlList() else null
                }

                override fun getSize(): Long {
                    return if (playAddr == null) 0 else playAddr.getSize()
                }
            }
        }

        /**
         * H.264 comes before H.265; each is added only when present, so the list can be empty.
         */
        override fun getVideoInfos(): List<VideoInfo2?> {
            val videoSources: MutableList<VideoInfo2?> = ArrayList()
            if (video.playAddrH264 != null) {
                videoSources.add(toUrlSource(video.playAddrH264))
            }
            if (video.playAddrH265 != null) {
                videoSources.add(toUrlSource(video.playAddrH265))
            }
            return videoSources
        }

        /**
         * One entry per bit rate, in list order; a null or empty list gives an empty result.
         */
        override fun getBackupInfos(): List<VideoInfo2?> {
            val backSources: MutableList<VideoInfo2?> = ArrayList()

            if (video!!.bitRates == null || video.bitRates.size == 0) {
                return backSources
            }
            for (bitRate in video.bitRates) {
                backSources.add(toBitRateSource(video, bitRate))
            }
            return backSources
        }

        override fun getTitle(): String? {
            return aid
        }

        override fun getMediaTrack(): MediaTrack? {
            return thumbSource
        }

        /**
         * A new map on each call; play_order overwrites any entry with that key in param, and
         * nextPlayOrder runs on every call.
         */
        override fun getExtras(): HashMap<String?, Any?> {
            val tmp = HashMap<String?, Any?>()
            tmp.putAll(param)
            tmp["play_order"] = nextPlayOrder()
            return tmp
        }

    }
}
