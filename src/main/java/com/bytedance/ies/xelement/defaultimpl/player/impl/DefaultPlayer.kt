package com.bytedance.ies.xelement.defaultimpl.player.impl

import android.content.Context
import com.bytedance.ies.xelement.api.Player
import com.lynx.tasm.behavior.LynxContext

/** The player PlayerConfig creates unless its factory is replaced. */
class DefaultPlayer(
    val context: Context,
    val lynxContext: LynxContext,
    val sign: Int
) : Player
