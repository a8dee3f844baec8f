/*
 * Builds engine VideoModels from JSON, keeps them in a bounded map keyed by video id, and reports
 * how many bytes of a model the engine has cached. Parsing and caching are separate steps: callers
 * parse with parseVideoModel, store the result with cacheModel, then read it back with
 * getCachedModel.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import android.text.TextUtils
import android.util.Log
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject

object DashVideoHelper {

    val defaultResolution = Resolution.H_High

    private val cache = LruCache2()

    /**
     * Empty input returns null without parsing; any Throwable, such as malformed JSON rejected by
     * JSONObject, is logged and also gives null.
     */
    fun parseVideoModel(jsonString: String): VideoModel? = if (!TextUtils.isEmpty(jsonString)) {
        try {
            val videoRef = VideoRef().apply {
                extractFields(JSONObject(jsonString))
            }
            VideoModel().apply {
                setVideoRef(videoRef)
            }
        } catch (e: Throwable) {
            Log.e("DashPlayHelper", "getVideoModelFromJsonString fail.", e)
            null
        }
    } else null

    fun cacheModel(videoId: String, videoModel: VideoModel) {
        cache.put(videoId, videoModel)
    }

    fun getCachedModel(videoId: String): VideoModel? = cache[videoId]

    /**
     * A null model or a null videoRef gives 0; otherwise it returns the cached size for the
     * resolution that findBestResolution picks starting from defaultResolution.
     */
    fun getCacheSize(model: VideoModel?): Long {
        return if (model == null || model.videoRef == null) {
            0L
        } else {
            return TTVideoEngine.getCacheFileSize(
                model, TTVideoEngine.findBestResolution(
                    model, defaultResolution, 1
                )
            )
        }
    }

    // Holds at most 50 models; the eldest entry is dropped beyond that.
    class LruCache2 : LinkedHashMap<String, VideoModel>() {

        /**
         * Entries keep insertion order, so reading one through getCachedModel does not protect it
         * from eviction.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, VideoModel>?): Boolean {
            if (size > 50) {
                return true
            }
            return false
        }

    }

}
