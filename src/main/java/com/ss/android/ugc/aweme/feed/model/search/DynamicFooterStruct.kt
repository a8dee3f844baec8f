/*
 * Adds a corner flag to DynamicBlockStruct. Gson rejects the class if a subclass field reuses a
 * parent's JSON key.
 */
package com.ss.android.ugc.aweme.feed.model.search

import com.google.gson.annotations.SerializedName

class DynamicFooterStruct : DynamicBlockStruct() {

    @SerializedName("clear_foot_corner")
    private var clearFootCorner: Boolean = false

}
