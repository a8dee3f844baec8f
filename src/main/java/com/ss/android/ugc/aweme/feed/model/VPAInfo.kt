/*
 * Two immutable Gson-mapped display settings. The opt-out flag defaults to false and the info bar
 * type to zero.
 */
package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VPAInfo(
    @SerializedName("show_opt_out_button") val showOptOut: Boolean = false,
    @SerializedName("show_info_bar_type") val infoBarType: Int = 0,
) : Serializable
