/*
 * Describes one playable source as a URL with an optional cache key, a local file, an asset
 * descriptor or a PlayModel. The has* checks tell callers which sources are actually usable.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

import android.content.res.AssetFileDescriptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.PlayModel

data class MediaItem(
    val playUrl: String? = "",
    val localFilePath: String? = null,
    val cacheKey: String? = null,
    val assetFd: AssetFileDescriptor? = null,
    val playModel: PlayModel? = null,
) {
    fun hasAssetFd() = assetFd != null
    fun hasLocalFilePath() = localFilePath?.isNotEmpty() == true
    /**
     * A cache key counts only alongside a usable URL, so a key with a null or empty playUrl gives
     * false.
     */
    fun hasCacheKey() = cacheKey?.isNotEmpty() == true && hasPlayUrl()
    /**
     * Null and empty count alike, so the default playUrl of "" reports false here.
     */
    fun hasPlayUrl() = !playUrl.isNullOrEmpty()
    fun hasVideoModel() = playModel?.videoModelJsonObj != null

    /**
     * playModel is left out of this text.
     */
    override fun toString(): String {
        return "PlayerModel(playUrl=$playUrl, localFilePath=$localFilePath, cacheKey=$cacheKey, assetFd=$assetFd)"
    }
}
