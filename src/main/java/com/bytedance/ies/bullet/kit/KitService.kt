package com.bytedance.ies.bullet.kit

import com.bytedance.ies.bullet.core.kit.BulletProvider
import com.bytedance.ies.bullet.hybrid.ExtendedKitApi

/**
 * A kit (web, Lynx, RN) as the container registers it: its settings, delegates, instance and
 * global settings types.
 */
interface KitService<SETTINGS, DELEGATES, INSTANCE : KitInstance, GLOBAL_SETTINGS> {
    /** What this kit takes from an app's package bundle; null (the default): nothing. */
    fun convertToPackageProviderFactory(bundle: ExtendedKitApi): BulletProvider? = null
}
