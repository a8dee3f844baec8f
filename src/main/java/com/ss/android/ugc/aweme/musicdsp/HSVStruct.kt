/*
 * Gson-mapped HSV color whose float-array form scales saturation and value from percent to
 * fractions.
 */
package com.ss.android.ugc.aweme.musicdsp

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class HSVStruct {
    @SerializedName("h")
    var h: Float? = 0.0f
    @SerializedName("s")
    var s: Float? = 0.0f
    @SerializedName("v")
    var v: Float? = 0.0f

    fun getFloatArray(): FloatArray? {
        return if (h == null || s == null) {
            null
        } else {
            // A missing v counts as 0, so h=200, s=50, v=null gives [200, 0.5, 0].
            floatArrayOf(h!!, s!! / 100f, (v ?: 0f) / 100f)
        }
    }
}
