/*
 * Gson-mapped media item tagged by a string media type that may carry a music track, an aweme,
 * picture media or song info. Equality and hashing use only the type, the id and the ids of music
 * and aweme, so items that differ only in pictures, song info or source queue compare equal.
 */
package com.ss.android.ugc.aweme.musicdsp

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.bytedance.ultraman.basemodel.Aweme

@Keep
data class MDMediaStruct(
    @SerializedName("media_type")
    var mediaType: String? = null,
    @SerializedName("id_str")
    var id: String? = null,
    @SerializedName("music")
    var music: MDMusic? = null,
    @SerializedName("aweme")
    var aweme: Aweme? = null,
    @SerializedName("music_media")
    var musicMedia: MDMusicMedia? = null,
    @SerializedName("song_info")
    var songInfo: SongInfo? = null,
    @SerializedName("source_queue")
    var sourceQueue: String? = ""
) {

    // Music and aweme are compared by their ids only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MDMediaStruct
        if (mediaType != other.mediaType) return false
        if (id != other.id) return false
        // When both sides have null music, the ids are both null and match.
        if (music?.mid != other.music?.mid) return false
        if (aweme?.aid != other.aweme?.aid) return false
        return true
    }

    /**
     * Hashes the same four keys that equals checks, so equal items always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = mediaType?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (music?.mid?.hashCode() ?: 0)
        result = 31 * result + (aweme?.aid?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val MEDIA_TYPE_PICTURES = "1"
        const val MEDIA_TYPE_VIDEO = "2"
        const val MEDIA_TYPE_FULL_SONG = "3"
    }
}
