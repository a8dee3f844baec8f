/*
 * Returns the Uri's decoded path, ignoring the key argument.
 */
package com.bytedance.ies.bullet.service.uri.parts

import android.net.Uri

object PathGetter {
    @JvmStatic
    fun get(rawType: Uri, key: String): String? {
        return rawType.path
    }
}
