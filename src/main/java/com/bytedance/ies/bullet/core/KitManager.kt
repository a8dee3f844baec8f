/*
 * Lookup of a container's kits by KitType, each exposing only the SDK version string its renderer
 * reports.
 */
package com.bytedance.ies.bullet.core

import com.bytedance.ies.bullet.service.schema.param.KitType

/** The kits a container can use, by type: null when no kit of that type is there. */
interface KitManager {
    fun getKitService(type: KitType): KitSdk?

    /** A kit as the container sees it: its renderer's SDK version. */
    interface KitSdk {
        fun getKitSDKVersion(): String
    }
}
