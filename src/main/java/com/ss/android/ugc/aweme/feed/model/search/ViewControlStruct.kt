/*
 * Holds two flags, both false unless the JSON sets them, which SearchStruct nests under
 * viewControlStruct.
 */
package com.ss.android.ugc.aweme.feed.model.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ViewControlStruct : Serializable {

    @SerializedName("hide_all_anchor")
    private var hideAllAnchor: Boolean = false
    @SerializedName("hide_mix_bar")
    private var hideMixBar: Boolean = false

}
