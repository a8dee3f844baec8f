/*
 * Keeps one ObserverList of PlayerEventListener instances, created lazily, which addEventListener,
 * removeEventListener and release edit. Each event method passes its argument unchanged to the
 * observers that forEachObserver visits, adding no filtering or state of its own beyond that list.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.CommonListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.ErrorCode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.LoadingState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerControl
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerEventListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.SeekState
import com.bytedance.ies.xelement.defaultimpl.player.engine.holder.ObserverList

// Forwards every player event it receives to all registered listeners.
class PlayerEventDispatcher : PlayerEventListener, PlayerControl, CommonListener {

    /**
     * The ObserverList is built on the first access to listeners, which any method here triggers,
     * including release.
     */
    private val listenerHolder = lazy { ObserverList<PlayerEventListener>() }

    override fun addEventListener(listener: PlayerEventListener) {
        listeners.addObserver(listener)
    }

    override fun removeEventListener(listener: PlayerEventListener) {
        listeners.removeObserver(listener)
    }

    override fun release() {
        // Only empties the list; listeners added afterwards still receive later events.
        listeners.clear()
    }

    override fun onMediaItemChanged(mediaItem: MediaItem?) {
        // Each listener is called with the same mediaItem, which may be null.
        listeners.forEachObserver {
            it.onMediaItemChanged(mediaItem)
        }
    }

    override fun onPrepare() {
        listeners.forEachObserver {
            it.onPrepare()
        }
    }

    override fun onPrepared() {
        listeners.forEachObserver {
            it.onPrepared()
        }
    }

    override fun onLoadingStateChanged(loadingState: LoadingState) {
        listeners.forEachObserver {
            it.onLoadingStateChanged(loadingState)
        }
    }

    override fun onSeekStateChanged(seekState: SeekState) {
        listeners.forEachObserver {
            it.onSeekStateChanged(seekState)
        }
    }

    override fun onPlaybackStateChanged(currentState: PlaybackState) {
        listeners.forEachObserver {
            it.onPlaybackStateChanged(currentState)
        }
    }

    /**
     * Position and duration values are passed through as given, with no conversion or range check.
     */
    override fun onPositionChanged(position: Long) {
        listeners.forEachObserver {
            it.onPositionChanged(position)
        }
    }

    override fun onDuration(duration: Long) {
        listeners.forEachObserver {
            it.onDuration(duration)
        }
    }

    override fun onCompletion() {
        listeners.forEachObserver {
            it.onCompletion()
        }
    }

    override fun onError(errorCode: ErrorCode) {
        listeners.forEachObserver {
            it.onError(errorCode)
        }
    }

    /**
     * Declared after the methods but usable from them, because reading it goes through
     * listenerHolder, which is set up when the object is constructed.
     */
    private val listeners: ObserverList<PlayerEventListener> by listenerHolder
}
