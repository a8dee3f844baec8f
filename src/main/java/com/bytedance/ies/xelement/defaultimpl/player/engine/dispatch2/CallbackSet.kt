/*
 * Plugin hook between the playlist and playback: when the current item changes, the item is
 * converted and the result is handed to the attached PlaybackControl. Without attach info, changes
 * are ignored.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch2

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.PlayItemConverter
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach.AbstractPlayerObserver
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Transformer
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.holder.ObserverList

/**
 * The engine's own plugin, holding the host's hooks: when the playlist moves to an item, the
 * transformer (PlayItemConverter unless the host sets one) turns it into the MediaItem that
 * playback loads; a null result loads nothing. It also keeps the host's Callback2 observers.
 */
internal class CallbackSet : AbstractPlayerObserver() {

    /**
     * Only one is held; addTransformer replaces the current one.
     */
    private var transformer: Transformer<FrameInfo, MediaItem> = PlayItemConverter()

    /**
     * Registered Callback2 observers; add and remove only change this list.
     */
    private val callbacks = ObserverList<Callback2>()

    fun addTransformer(transformer: Transformer<FrameInfo, MediaItem>) {
        this.transformer = transformer
    }

    fun addCallback(callback: Callback2) {
        callbacks.addObserver(callback)
    }

    fun removeCallback(callback: Callback2) {
        callbacks.removeObserver(callback)
    }

    override fun setCurrentItem(item: FrameInfo?) {
        // The control is read before converting, so a late result still goes to the control
        // attached at the change.
        val playback = getAttachInfo()?.playbackControl ?: return
        transformer.transform(item) { mediaItem -> mediaItem?.let { playback.setMediaItem(it) } }
    }
}
