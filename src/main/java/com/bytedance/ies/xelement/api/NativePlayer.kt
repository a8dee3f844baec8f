package com.bytedance.ies.xelement.api

/** The platform media player an xelement player plays through. */
interface NativePlayer {

    /** Supplies the native players; PlayerConfig holds the one in use. */
    interface Factory
}
