/*
 * Holds the guide switch, a server-time flag and an interval list, each read by Gson from its
 * serialized key, with Kotlin defaults of enabled, local time and an empty list.
 */
package com.bytedance.mivezo.m_profile.guide

import com.google.gson.annotations.SerializedName

data class TeenProfileEditGuide(
    @SerializedName("teen_profile_edit_guide_enable")
    val enable: Boolean = true,
    @SerializedName("teen_profile_edit_guide_interval_use_server_time")
    val useServerTime: Boolean = false,
    @SerializedName("teen_profile_edit_guide_interval_list")
    val intervalList: List<Long>? = emptyList(),
)
