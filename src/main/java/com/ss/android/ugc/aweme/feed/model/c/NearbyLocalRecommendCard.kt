/*
 * Holds a title, a subtitle, a position index and a candidate list of Any, which Gson fills with
 * untyped maps or primitives. The constructor defaults are empty or zero.
 */
package com.ss.android.ugc.aweme.feed.model.c

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NearbyLocalRecommendCard(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("sub_title")
    val subTitle: String = "",
    @SerializedName("location_index")
    val locationIndex: Long = 0L,
    @SerializedName("candidate_list")
    val candidateList: List<Any> = mutableListOf()
) : Serializable
