/*
 * Gives callers an optional Callback2 controller, which may be null.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2

interface ControllerProvider {
    fun getController(): Callback2?
}
