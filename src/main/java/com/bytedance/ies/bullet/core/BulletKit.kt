/*
 * The contract a container's kit registry offers for package bundles; Provider lets other code
 * hold a built registry without knowing its class.
 */
package com.bytedance.ies.bullet.core

/** A container's registry of kits and package bundles, as its builder made it. */
interface BulletKit {
    /** The app's package bundles by name, as they were handed to the builder. */
    fun setBundles(bundles: MutableMap<String, Any>)

    fun setDefaultBundle(bundle: Any?)

    /** Holds a built kit registry. */
    interface Provider {
        val kit: BulletKit
    }
}
