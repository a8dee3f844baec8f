/*
 * Holds a Gson-mapped navigation entry: bubble text, an icon, a description, how long to show it
 * and whether to show a yellow dot.
 */
package com.bytedance.ultraman.home.bottomview.model

import androidx.annotation.Keep
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.google.gson.annotations.SerializedName

@Keep
class NavConfig {
    @SerializedName("bubble")
    var bubble: String? = null
        /**
         * The setters are private, so these values come only from deserialization, which writes
         * the fields directly.
         */
        private set

    @SerializedName("icon")
    var icon: UrlModel? = null
        private set

    @SerializedName("desc")
    var desc: String? = null
        private set

    @SerializedName("show_seconds")
    val showSeconds = 300
    @SerializedName("show_yellow_dot")
    var shouldShowYellowDot: Boolean = false
        private set
}
