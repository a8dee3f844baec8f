/*
 * Returns the Uri's decoded path segments as a list; the key is unused.
 */
package com.bytedance.ies.bullet.service.uri.parts

import android.net.Uri

object PathSegmentsGetter {
    @JvmStatic
    fun get(rawType: Uri, key: String): List<String>? {
        return rawType.pathSegments
    }
}
