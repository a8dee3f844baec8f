/*
 * Contract for objects offering a single no-argument release operation.
 */
package com.bytedance.ies.xbridge.contract

interface Releasable {
    fun release()
}
