/*
 * A single read-only name identifies the bundle.
 */
package com.bytedance.ies.bullet.kit.web

/** Names a web kit bundle (for logs and lookups). */
interface WebKitProviderDescriptor {
    val name: String
}
