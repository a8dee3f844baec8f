/*
 * Turns a JSON string into a player VideoModel by filling a VideoRef from the parsed object and
 * attaching it to a new model. Empty input returns null, and any failure while parsing is logged
 * and also returns null.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt

import android.text.TextUtils
import android.util.Log
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject

object DashVideoModelHelper {
    private val modelCache = VideoModelCache()
    private val defaultResolution = Resolution.H_High

    fun parseVideoModel(jsonString: String): VideoModel? {

        return if (!TextUtils.isEmpty(jsonString)) {
            try {
                val videoRef = VideoRef()
                videoRef.extractFields(JSONObject(jsonString))

                VideoModel().also { videoModel ->
                    videoModel.videoRef = videoRef
                }
            } catch (e: Throwable) {
                Log.e("DashPlayHelper", "getVideoModelFromJsonString fail.", e)
                null
            }
        } else
            null
    }

    private class VideoModelCache : LinkedHashMap<String, VideoModel>() {

        /**
         * Called after each put. With the default insertion order, the oldest inserted entry is
         * dropped once the map holds more than 50, so it stays at 50 entries.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, VideoModel>?): Boolean {
            return size > 50
        }
    }
}
