/*
 * Replaces the builder's authority with the given value; the key is ignored.
 */
package com.bytedance.ies.bullet.service.uri.parts

import android.net.Uri

object AuthoritySetter {

    @JvmStatic
    fun set(rawType: Uri.Builder, key: String, value: String): Uri.Builder {
        return rawType.authority(value)
    }
}
