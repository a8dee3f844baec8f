/*
 * Creates a VideoEngine bound to a Context and an EngineListener.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

import android.content.Context

interface PlayerFactory {
    fun create(context: Context, listener: EngineListener): VideoEngine
}
