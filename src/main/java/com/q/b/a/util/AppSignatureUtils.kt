/*
 * getSignature hashes the app's own first signing certificate; deleteRecursively clears a path for
 * the engines.
 */
package com.q.b.a.util

import android.content.pm.PackageManager
import com.bytedance.ultraman.app.AppContextHolder
import java.io.File
import java.security.MessageDigest

/** The app's signing certificate hash (sent in device activation) and a file helper of the engines. */
object AppSignatureUtils {

    /** MD5 (hex, lower case) of the first signing certificate of this app, "" when not readable. */
    @JvmStatic
    fun getSignature(): String {
        // Any failure, such as a missing context or package, yields "" instead of throwing.
        return try {
            val context = AppContextHolder.getContext()
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            val sig = info.signatures?.firstOrNull() ?: return ""
            // Each of the 16 digest bytes becomes two hex digits, negative bytes included, so a
            // readable certificate always gives 32 characters.
            MessageDigest.getInstance("MD5").digest(sig.toByteArray()).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            ""
        }
    }

    /** Deletes a file or a directory with all it holds; a missing path is nothing to do. */
    @JvmStatic
    fun deleteRecursively(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        // Deletion goes on past an entry that fails, and the result is then false; a path already
        // gone counts as success.
        return File(path).deleteRecursively()
    }
}
