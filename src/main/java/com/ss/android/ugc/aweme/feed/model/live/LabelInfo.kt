/*
 * Parses a live label: its type and display type codes, plus an optional spliced label or whole
 * image. As a data class, its equality and hashing use all four constructor values.
 */
package com.ss.android.ugc.aweme.feed.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LabelInfo(
        @SerializedName("label_type")
        private val labelType: Long = DEFAULT_LABEL_TYPE,
        @SerializedName("display_type")
        private val displayType: Long = DEFAULT_DISPLAY_TYPE,
        @SerializedName("splice_label")
        private val spliceLabel: SpliceLabel? = null,
        @SerializedName("whole_label")
        private val wholeLabel: ImageModel? = null) : Serializable {
    /**
     * The block after DEFAULT_LABEL_TYPE is not sorted by value (9, 20, 14, 12 ...), so search all
     * of it before adding a code, to avoid repeating a value.
     */
    companion object {
        private const val DEFAULT_LABEL_TYPE = 0L
        private const val LABEL_9 = 9L
        private const val LABEL_20 = 20L
        private const val LABEL_14 = 14L
        private const val LABEL_12 = 12L
        private const val LABEL_13 = 13L
        private const val LABEL_33 = 33L
        private const val LABEL_34 = 34L
        private const val LABEL_39 = 39L
        private const val LABEL_36 = 36L
        private const val LABEL_21 = 21L
        private const val LABEL_22 = 22L
        private const val LABEL_24 = 24L
        private const val LABEL_38 = 38L

        private const val DEFAULT_DISPLAY_TYPE = 0L
        private const val LABEL_1 = 1L
        private const val LABEL_2 = 2L
    }
}
