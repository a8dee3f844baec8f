/*
 * Reads the authority part of a Uri, ignoring the key argument.
 */
package com.bytedance.ies.bullet.service.uri.parts

import android.net.Uri

object AuthorityGetter {
    @JvmStatic
    fun get(rawType: Uri, key: String): String? {
        return rawType.authority
    }
}
