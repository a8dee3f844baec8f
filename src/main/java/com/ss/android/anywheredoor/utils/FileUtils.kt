/*
 * Reads a whole file into memory as text; a missing file, a read error or an unknown charset name
 * each prints a stack trace and gives null.
 */
package com.ss.android.anywheredoor.utils

import java.io.File
import java.nio.charset.Charset

object FileUtils {
    /** The file's text in [charset]; null when it can't be read. */
    @JvmStatic
    fun file2String(file: File, charset: String): String? =
        try {
            file.readText(Charset.forName(charset))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
