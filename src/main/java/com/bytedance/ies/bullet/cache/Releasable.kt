/*
 * Contract for objects that drop what they hold when release is called.
 */
package com.bytedance.ies.bullet.cache

interface Releasable {
    fun release()
}
