/*
 * Appends each list element as its own path segment after the existing path; an empty list changes
 * nothing.
 */
package com.bytedance.ies.bullet.service.uri.parts

import android.net.Uri

object PathSegmentsSetter {
    @JvmStatic
    fun set(rawType: Uri.Builder, key: String, value: List<String>): Uri.Builder {
        value.forEach {
            rawType.appendPath(it)
        }
        return rawType
    }
}
