/*
 * Accepts the PlayerFactory that supplies VideoEngine instances.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

interface EngineHolder {
    fun setPlayerFactory(factory: PlayerFactory)
}
