/*
 * Pairs the default native player with the nested factory type through which it is supplied.
 */
package com.bytedance.ies.xelement.defaultimpl.nativeplayer

import com.bytedance.ies.xelement.api.NativePlayer

/** The native player used unless PlayerConfig.nativeFactory is replaced. */
class DefaultNativePlayer : NativePlayer {

    class Factory : NativePlayer.Factory
}
