/*
 * Contract for objects that expose a read-only string id.
 */
package com.bytedance.ies.xbridge.contract

interface Identifiable {
    val id: String
}
