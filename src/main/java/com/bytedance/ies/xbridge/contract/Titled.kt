/*
 * Contract for objects that expose a read-only string title.
 */
package com.bytedance.ies.xbridge.contract

interface Titled {
    val title: String
}
