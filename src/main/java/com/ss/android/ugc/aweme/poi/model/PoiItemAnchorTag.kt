/*
 * Describes one anchor tag's text, type, style and priority, and orders tags so that the highest
 * priority comes first.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * shouldShow has no annotation, so Gson matches it by its field name, and callers can flip it
 * after parsing.
 */
data class PoiItemAnchorTag(
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("style")
    val style: Int = 0,
    var shouldShow: Boolean = true
) : Serializable, Comparable<PoiItemAnchorTag> {
    /**
     * For priorities 5 and 3, the tag with 5 returns -1, so sorting a list places it ahead.
     */
    override fun compareTo(other: PoiItemAnchorTag): Int = comparePriority(other)

    // Higher priority sorts first; equal priorities never compare as equal.
    fun comparePriority(other: PoiItemAnchorTag) = if (this.priority > other.priority) -1 else 1
}
