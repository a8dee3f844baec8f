/*
 * Declares the audio player type and the factory the host uses to make one player per component.
 */
package com.bytedance.ies.xelement.api

import android.content.Context
import com.lynx.tasm.behavior.LynxContext

/** The audio player behind one xelement audio component. */
interface Player {

    /** Builds the player of one component; sign identifies the component in its Lynx page. */
    interface PlayerFactory {
        fun create(context: Context, lynxContext: LynxContext, sign: Int): Player
    }
}
