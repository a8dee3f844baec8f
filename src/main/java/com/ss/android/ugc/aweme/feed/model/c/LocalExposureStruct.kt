/*
 * Groups an optional mask and an optional floating bar into one Serializable object mapped by
 * Gson.
 */
package com.ss.android.ugc.aweme.feed.model.c

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocalExposureStruct(
    @SerializedName("mask")
    var mask: LocalExposureMaskStruct? = null,
    @SerializedName("bar")
    var bar: LocalExposureFloatingBarStruct? = null
) : Serializable
