/*
 * Low-level engine contract for choosing a source, preparing, playing, pausing, seeking and
 * releasing, and for reading state, duration, position and buffer levels. Its source setters
 * follow the MediaItem sources.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import java.io.FileDescriptor

interface VideoEngine {

    fun prepare()
    fun setStartPosition(position: Long)
    fun seek(position: Long, options: SeekOptions)
    fun setSource(resolution: Resolution, url: String, videoModel: VideoModel)
    /**
     * These are the file descriptor, offset and length an Android AssetFileDescriptor exposes.
     */
    fun setAssetSource(assetFd: FileDescriptor, startOffset: Long, declaredLength: Long)
    fun setUrl(url: String)
    fun setUrl(url: String, cacheKey: String)
    fun play()
    fun setLocalFilePath(path: String)
    fun pause()
    fun getPlaybackState(): PlaybackState
    fun getDuration(): Long
    fun getCurrentPosition(): Long
    fun getBufferPercent(): Int
    fun getBufferedPosition(): Long
    fun release()
    fun isReady(): Boolean
}
