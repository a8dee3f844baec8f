/*
 * Every DefaultTarget equals every other and hashes to 1, so all instances act as one key.
 */
package com.bytedance.sdk.bridge.context

class DefaultTarget: BridgeTarget {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is DefaultTarget) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return 1
    }
}
