/*
 * Resolves picked media uris to local file paths.
 */
package com.bytedance.ultraman.hybrid.xbridge.media.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** The file path of a picked media uri. */
object MediaPathUtils {

    /**
     * A file uri's own path; for a content uri the media store's path of the file, else a copy in
     * the cache directory. Null when the uri can't be read.
     */
    @JvmStatic
    fun getPath(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        // A uri with no scheme counts as a file uri; its path is returned without checking that
        // the file exists.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        // Any other scheme, e.g. http, gives null with no copy tried.
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
                val index = c.getColumnIndex(MediaStore.MediaColumns.DATA)
                // A negative index means there is no data column; an empty cursor also falls
                // through to the copy.
                if (index >= 0 && c.moveToFirst()) {
                    val path = c.getString(index)
                    // Only a path naming an existing file is taken; otherwise the copy is made.
                    if (!path.isNullOrEmpty() && File(path).exists()) return path
                }
            }
        } catch (e: Exception) {
            // No data column: fall back to a copy.
        }
        return try {
            val copy = File(context.cacheDir, "picked_" + System.currentTimeMillis())
            // A null stream gives null before the copy file is ever created.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { ins -> copy.outputStream().use { ins.copyTo(it) } }
            copy.path
        } catch (e: Exception) {
            null
        }
    }
}
