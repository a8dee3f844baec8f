package com.bytedance.ies.bullet.core.kit

/** Told when a kit instance of a container is created and destroyed. */
interface KitLifecycleListener {
    fun onKitCreated(kitType: String) {}
    fun onKitDestroyed(kitType: String) {}
}
