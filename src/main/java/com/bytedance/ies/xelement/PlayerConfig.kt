/*
 * Process-wide settings for creating players: two replaceable factories, which default to
 * DefaultPlayer and DefaultNativePlayer.Factory, plus a read-only enabled flag that starts false.
 */
package com.bytedance.ies.xelement

import android.content.Context
import com.bytedance.ies.xelement.api.NativePlayer
import com.bytedance.ies.xelement.api.Player
import com.bytedance.ies.xelement.defaultimpl.nativeplayer.DefaultNativePlayer
import com.bytedance.ies.xelement.defaultimpl.player.impl.DefaultPlayer
import com.lynx.tasm.behavior.LynxContext

object PlayerConfig {
    private var enabled: Boolean = false

    val isEnabled
        get() = enabled

    private val defaultPlayerFactory = object : Player.PlayerFactory {
        override fun create(context: Context, lynxContext: LynxContext, sign: Int): Player {
            return DefaultPlayer(context, lynxContext, sign)
        }
    }

    @JvmField
    var playerFactory: Player.PlayerFactory = defaultPlayerFactory

    @JvmField
    var nativeFactory: NativePlayer.Factory = DefaultNativePlayer.Factory()
}
