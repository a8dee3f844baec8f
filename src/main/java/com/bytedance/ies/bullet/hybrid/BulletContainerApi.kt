/*
 * Supplies a BulletKit. The self-typed builder returns the concrete builder from each call, and
 * enableKitApi defaults to disabled.
 */
package com.bytedance.ies.bullet.hybrid

import com.bytedance.ies.bullet.core.BulletKit

interface BulletContainerApi : BulletKit.Provider {
    interface Builder<S : Builder<S, out T>, T : BulletContainerApi> {
        fun enableKitApi(kitClass: Class<*>, enable: Boolean = false): S
    }
}
