/*
 * Gson-mapped holder for a nullable list of picture URL models, which defaults to null.
 */
package com.ss.android.ugc.aweme.musicdsp

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel

import java.util.ArrayList

@Keep
data class MDMusicMedia(
    @SerializedName("pictures")
    var pictures: ArrayList<UrlModel>? = null
)
