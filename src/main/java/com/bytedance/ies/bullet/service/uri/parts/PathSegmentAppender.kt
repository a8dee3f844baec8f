/*
 * Adds the value as one new path segment after any existing ones, ignoring the key.
 */
package com.bytedance.ies.bullet.service.uri.parts

import android.net.Uri

object PathSegmentAppender {
    @JvmStatic
    fun set(rawType: Uri.Builder, key: String, value: String): Uri.Builder {
        rawType.appendPath(value)
        return rawType
    }
}
