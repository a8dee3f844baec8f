package com.bytedance.ies.bullet.service.uri.parts

import android.net.Uri

object LastPathSegmentSetter {
    // Puts the value in front of the existing path (without its leading slash)
    @JvmStatic
    fun set(rawType: Uri.Builder, key: String, value: String): Uri.Builder {
        // Reads the current path before it is overwritten; only a non-empty path that starts with
        // "/" is kept, without its slash.
        val path = rawType.build().encodedPath
            ?.takeIf { it.isNotEmpty() }
            ?.takeIf { it.startsWith("/") }
            ?.substring(1)
        // The value becomes the new start of the path, e.g. value "x" on path "/a/b" gives
        // "x/a/b".
        rawType.path(value)
        path?.takeIf {
            it.isNotEmpty()
        }?.let {
            // The rest of the old path is added back after the value.
            rawType.appendEncodedPath(it)
        }
        return rawType
    }
}
