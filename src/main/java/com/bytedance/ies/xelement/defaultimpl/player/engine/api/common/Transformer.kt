/*
 * Async conversion step; CallbackSet turns FrameInfo into MediaItem with it.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.common

/** Turns an I into an O, handing the result (possibly later) to the callback. */
interface Transformer<I, O> {
    fun transform(i: I?, callback: ((O?) -> Unit)?)
}
