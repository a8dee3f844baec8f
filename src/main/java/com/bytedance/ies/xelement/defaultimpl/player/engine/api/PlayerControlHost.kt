/*
 * Lets a host plug in the FrameInfo to MediaItem transformer and register or unregister Callback2
 * observers.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Transformer
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem

interface PlayerControlHost {
    /**
     * PlayItemConverter is one implementation that fits this signature.
     */
    fun setTransformer(transformer: Transformer<FrameInfo, MediaItem>)
    fun addObserver(observer: Callback2)
    fun removeObserver(observer: Callback2)
}
