package com.bytedance.ies.bullet.kit.rn

/** Settings of the React Native kit: whether its dev support (reload, inspector) is on. */
data class RnKitSettings(val devSupport: Boolean = false)
