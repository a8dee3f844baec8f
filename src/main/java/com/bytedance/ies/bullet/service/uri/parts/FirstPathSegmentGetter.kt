/*
 * Returns the Uri's first decoded path segment, or null when there is none.
 */
package com.bytedance.ies.bullet.service.uri.parts

import android.net.Uri

object FirstPathSegmentGetter {
    @JvmStatic
    fun get(rawType: Uri, key: String): String? {
        return rawType.pathSegments?.firstOrNull()
    }
}
