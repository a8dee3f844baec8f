/*
 * Turns a playlist FrameInfo into a MediaItem and hands it to the callback. A null input yields a
 * null MediaItem, and a null callback means the result is dropped.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Transformer
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem

open class PlayItemConverter : Transformer<FrameInfo, MediaItem> {
    override fun transform(i: FrameInfo?, callback: ((MediaItem?) -> Unit)?) {
        // Only playUrl, localPath and playModel are copied, so cacheKey and assetFd stay null and
        // hasCacheKey and hasAssetFd are false for every converted item.
        val media = i?.let { MediaItem(it.playUrl, it.localPath, playModel = it.playModel) }
        callback?.invoke(media)
    }
}
