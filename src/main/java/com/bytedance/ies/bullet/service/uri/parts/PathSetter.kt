/*
 * Replaces the builder's whole path with the value; the key is ignored.
 */
package com.bytedance.ies.bullet.service.uri.parts

import android.net.Uri

object PathSetter {
    @JvmStatic
    fun set(rawType: Uri.Builder, key: String, value: String): Uri.Builder {
        return rawType.path(value)
    }
}
