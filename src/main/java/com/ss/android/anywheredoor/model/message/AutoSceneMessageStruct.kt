/*
 * Gson model of an auto-test frame's payload; a key missing from the JSON leaves the field at its
 * default, off and empty.
 */
package com.ss.android.anywheredoor.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The payload of an auto-test frame: mock the node [nodeId] when [switchState] is on. */
@Keep
class AutoSceneMessageStruct {
    @SerializedName("switch_state")
    var switchState: Boolean = false

    @SerializedName("node_id")
    var nodeId: String = ""
}
