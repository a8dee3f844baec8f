/*
 * Carries an item's sources, each optional: a URL, a local file path or a PlayModel.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayModel

/** One item of the audio player's playlist; the id tells items apart. */
open class FrameInfo(
    val id: String?,
    val playUrl: String? = null,
    val localPath: String? = null,
    val playModel: PlayModel? = null,
) {
    /**
     * Logs show only id and playUrl.
     */
    override fun toString() = "FrameInfo(id=$id, playUrl=$playUrl)"
}
