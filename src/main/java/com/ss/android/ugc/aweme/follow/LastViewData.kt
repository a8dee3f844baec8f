/*
 * Holds a last-viewed position and its hint texts, mapped from JSON keys; index defaults to -1 and
 * each text to an empty string.
 */
package com.ss.android.ugc.aweme.follow

import com.google.gson.annotations.SerializedName

data class LastViewData(
    @SerializedName("index")
    val index: Int = -1,
    @SerializedName("msg")
    val lastViewHint: String = "",
    @SerializedName("subtitle")
    val lastViewSubHint: String = "",
    @SerializedName("empty_msg")
    val reinforceHintMsg: String = "",
    @SerializedName("empty_button_msg")
    val reinforceHintButtonMsg: String = ""
)
