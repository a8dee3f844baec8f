/*
 * Carries four values read by Gson from show_entrance, text, type and duration. As a data class
 * its equality covers all four, and the numbers default to 0 when absent.
 */
package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnreadFooter constructor(
    @SerializedName("show_entrance")
    val showEntrance: Int = 0,
    @SerializedName("text")
    val text: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("duration")
    val duration: Int = 0
) : Serializable
