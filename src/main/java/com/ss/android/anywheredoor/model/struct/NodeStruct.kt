/*
 * Tree node read from JSON with a name, child nodes and optional data; leaf checks tell which
 * nodes carry usable data.
 */
package com.ss.android.anywheredoor.model.struct

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class NodeStruct : Serializable {

    @SerializedName("name")
    val name: String? = null

    @SerializedName("children")
    val children: List<NodeStruct>? = null

    @SerializedName("data")
    val data: DataStruct? = null

    fun isLeafNode(): Boolean {
        return children.isNullOrEmpty()
    }

    /**
     * True only for a leaf whose data exists and passes isValidData; null data makes the
     * comparison false, not null.
     */
    fun isValidLeafNode(): Boolean {
        return isLeafNode() && data?.isValidData() == true
    }

    /**
     * Nested children and data print through their own toString, so the whole subtree is rendered.
     */
    override fun toString(): String {
        return "NodeStruct{" +
                "name='" + name + '\''.toString() +
                ", children=" + children +
                ", data=" + data +
                '}'.toString()
    }
}
