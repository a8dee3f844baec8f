/*
 * A single operation: a bundle records which provider serves each kit class.
 */
package com.bytedance.ies.bullet.core

import com.bytedance.ies.bullet.core.kit.BulletProvider

/** A package bundle as a kit registry keeps it: what it provides each kit, by kit class. */
interface ProviderBundle {
    fun register(kitClass: Class<*>, provider: BulletProvider)
}
