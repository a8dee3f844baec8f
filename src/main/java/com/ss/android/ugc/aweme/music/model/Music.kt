/*
 * Describes a music track as Gson reads it: each private field is filled from the JSON key named
 * in its SerializedName annotation, and fields whose key is absent keep their zero, false or null
 * initial values. Cover images and the lyric file arrive as UrlModel objects, and the original
 * sound and the accompaniment arrive as MusicAudio objects. Serializable lets instances be written
 * with Java serialization.
 */
package com.ss.android.ugc.aweme.music.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

class Music : Serializable {
    @SerializedName("id_str")
    private var idStr: String? = null

    @SerializedName("music_id_str")
    private var musicIdStr: String? = null

    @SerializedName("user_count")
    private var userCount = 0

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("author")
    private var author: String? = null

    @SerializedName("cover_hd")
    private var coverHd: UrlModel? = null

    @SerializedName("cover_large")
    private var coverLarge: UrlModel? = null

    @SerializedName("cover_medium")
    private var coverMedium: UrlModel? = null

    @SerializedName("cover_thumb")
    private var coverThumb: UrlModel? = null

    @SerializedName("cover_dominant_color")
    private var coverDominantColor: String? = null

    /**
     * Both audio tracks share the MusicAudio shape, so loudness, peak and play URL data are read
     * the same way for each.
     */
    @SerializedName("original_sound_audio")
    private var originalSoundAudio: MusicAudio? = null

    @SerializedName("accompaniment_audio")
    private var accompanimentAudio: MusicAudio? = null

    @SerializedName("duration")
    private var duration = 0

    @SerializedName("lyric_type")
    private var lyricType = 0

    @SerializedName("lyric_url")
    private var lyricUrl: UrlModel? = null

    @SerializedName("lyric_start")
    private var lyricStart = 0

    @SerializedName("show_author")
    private var isShowAuthor = false
}
