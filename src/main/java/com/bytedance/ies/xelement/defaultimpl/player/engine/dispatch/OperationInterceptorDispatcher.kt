/*
 * Lets several OperationInterceptor instances act as one by running them in registration order.
 * interceptMediaItem chains the item through them, while play, pause, resume, stop and isBlocking
 * stop at the first true answer. An exception from any interceptor is logged and does not change
 * the outcome. The list is the only state: the registry methods fill it and release empties it.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch

import com.bytedance.ies.xelement.common.log.XElementLogger
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.CommonListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.OperationInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.OperationInterceptorRegistry
import java.util.concurrent.CopyOnWriteArrayList

// Later interceptors are only consulted while no earlier one has intercepted.
class OperationInterceptorDispatcher() : OperationInterceptor, OperationInterceptorRegistry,
    CommonListener {
    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot, and adding or removing
     * interceptors during a call does not disturb that pass.
     */
    private val interceptors = CopyOnWriteArrayList<OperationInterceptor>()

    override fun addInterceptor(interceptor: OperationInterceptor) {
        // Skips an interceptor the list already contains, so it is not consulted twice in one
        // pass.
        if (interceptors.contains(interceptor).not()) {
            interceptors.add(interceptor)
        }
    }

    override fun removeInterceptor(interceptor: OperationInterceptor) {
        interceptors.remove(interceptor)
    }

    override fun release() {
        interceptors.clear()
    }

    override fun interceptMediaItem(mediaItem: MediaItem?): MediaItem? {
        // Each interceptor receives the previous one's result: with A then B, B gets A's output,
        // and if A throws, B gets the item A was given.
        var realOp = mediaItem
        interceptors.forEach {
            realOp = try {
                it.interceptMediaItem(realOp)
            } catch (e: Exception) {
                XElementLogger.error(TAG, e.message)
                realOp
            }
        }
        return realOp
    }

    override fun play(callback: Callback2?): Boolean {
        // Starts from the inherited play result; if that is already true, no registered
        // interceptor is called.
        var shouldIntercept = super.play(callback)
        interceptors.forEach {
            if (shouldIntercept.not()) {
                try {
                    // With A returning false, B throwing and C returning true, the result is true
                    // and anything after C is never called; B's failure leaves the flag false, so
                    // C is still asked.
                    shouldIntercept = it.play(callback)
                } catch (e: Exception) {
                    XElementLogger.error(TAG, e.message)
                }
            }
        }
        return shouldIntercept
    }

    override fun pause(callback: Callback2?): Boolean {
        var shouldIntercept = super.pause(callback)
        interceptors.forEach {
            if (shouldIntercept.not()) {
                try {
                    shouldIntercept = it.pause(callback)
                } catch (e: Exception) {
                    XElementLogger.error(TAG, e.message)
                }
            }
        }
        return shouldIntercept
    }

    override fun resume(callback: Callback2?): Boolean {
        var shouldIntercept = super.resume(callback)
        interceptors.forEach {
            if (shouldIntercept.not()) {
                try {
                    shouldIntercept = it.resume(callback)
                } catch (e: Exception) {
                    XElementLogger.error(TAG, e.message)
                }
            }
        }
        return shouldIntercept
    }

    override fun stop(callback: Callback2?): Boolean {
        var shouldIntercept = super.stop(callback)
        interceptors.forEach {
            if (shouldIntercept.not()) {
                try {
                    shouldIntercept = it.stop(callback)
                } catch (e: Exception) {
                    XElementLogger.error(TAG, e.message)
                }
            }
        }
        return shouldIntercept
    }

    override fun isBlocking(): Boolean {
        var result = super.isBlocking()
        interceptors.forEach {
            if (result.not()) {
                try {
                    result = it.isBlocking()
                } catch (e: Exception) {
                    XElementLogger.error(TAG, e.message)
                }
            }
        }
        return result
    }

    companion object {
        private const val TAG = "MusicPlayerOperationInterceptorDispatcher"
    }
}
