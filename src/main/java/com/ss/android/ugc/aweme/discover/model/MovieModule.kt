/*
 * Gson-mapped, Java-serializable holder for three optional info lines, nested in MovieSource under
 * movie_module.
 */
package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MovieModule : Serializable {

    @SerializedName("info_line1")
    private var infoLine1: String? = null

    @SerializedName("info_line2")
    private var infoLine2: String? = null

    @SerializedName("info_line3")
    private var infoLine3: String? = null

}
