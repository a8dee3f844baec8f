/*
 * Holds process-wide mutable state shared by the request layer and the UI: fetched channels and
 * root node, per-channel serialized trees, and LiveData for jump, selection path and highlighted
 * item.
 */
package com.ss.android.anywheredoor.net.model

import androidx.lifecycle.MutableLiveData

import com.ss.android.anywheredoor.model.struct.ChannelStruct
import com.ss.android.anywheredoor.model.struct.NodeStruct
import com.ss.android.anywheredoor.model.struct.SchemeStruct

import java.util.Deque

object AnyDoorDataStore {

    var channels: List<ChannelStruct> = mutableListOf()

    var root: NodeStruct? = null

    /**
     * Maps a channelId to its root node as JSON; getRootNode fills it.
     */
    var nodes = hashMapOf<String, String>()

    var autoTestData = hashMapOf<String, NodeStruct?>()

    internal val enableJump = MutableLiveData<Boolean>()

    internal val currentSelectedPathData = MutableLiveData<Deque<NodeStruct>>()

    //高亮选中的一项
    internal val currentSelectedData = MutableLiveData<NodeStruct>()

    internal var mDoorScheme: SchemeStruct? = null

    /**
     * 模拟数据
     */
    var mockData: NodeStruct? = null
}
