/*
 * Offers file operations that never throw. Each one catches its exception and turns it into a
 * value: false from install, a one-line list from read, a marked message from the writers.
 * isError, getErrorMsg and getSuccessMsg then take those values apart. Callers get the file from
 * getFile and create it with install; after that they read it whole, append one line, or replace
 * it whole.
 */
package com.ss.android.ugc.aweme.anole.storage

import android.content.Context
import com.bytedance.ultraman.app.AppContextHolder
import java.io.File

/**
 * The file under AnoleRepo: one JSON line per key-value pair in files/anole/anole.jsonl. Writes
 * answer with a message; a failed one carries [ERROR_MARK] in front, and a failed read gives one
 * line that starts with it.
 */
object AnoleStorage {

    const val ERROR_MARK = "<-A\u00f8N\u00f8O\u00f8L\u00f8E-:EXCEPTION>"
    private const val DIR = "anole"
    private const val FILE = "anole.jsonl"

    /** Null before the application is set. */
    fun getAppContext(): Context? = try {
        AppContextHolder.getContext()
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

    fun getFile(context: Context): File = File(File(context.filesDir, DIR), FILE)

    /** Makes the directory and the (empty) file if they are missing. */
    fun install(context: Context): Boolean = try {
        val file = getFile(context)
        file.parentFile?.mkdirs()
        // An existing file gives true at once; the result of mkdirs is not checked, so a directory
        // that could not be made only shows when createNewFile throws, and then install gives
        // false.
        file.exists() || file.createNewFile()
    } catch (e: Exception) {
        false
    }

    /** The non-blank lines; a missing file has none. */
    fun read(file: File): List<String> = try {
        // Blank lines are dropped, so a file holding only newlines reads as empty.
        if (!file.exists()) emptyList() else file.readLines(Charsets.UTF_8).filter { it.isNotBlank() }
    } catch (e: Exception) {
        listOf(ERROR_MARK + e)
    }

    /** Replaces the whole file with these lines, through a temporary file. */
    fun writeLines(file: File, lines: List<String>): String = try {
        val tmp = File(file.parentFile, file.name + ".tmp")
        // Every line, the last included, ends in a newline, so a later writeLine starts on a line
        // of its own; an empty list leaves an empty file.
        tmp.writeText(lines.joinToString("") { it + "\n" }, Charsets.UTF_8)
        // If the rename is refused, the text is copied into the target directly and the temporary
        // file is removed.
        if (!tmp.renameTo(file)) {
            file.writeText(tmp.readText(Charsets.UTF_8), Charsets.UTF_8)
            tmp.delete()
        }
        "wrote ${lines.size} line(s)"
    } catch (e: Exception) {
        ERROR_MARK + e
    }

    fun writeLine(file: File, line: String): String = try {
        file.appendText(line + "\n", Charsets.UTF_8)
        "wrote 1 line"
    } catch (e: Exception) {
        ERROR_MARK + e
    }

    fun isError(result: String?): Boolean = result == null || result.startsWith(ERROR_MARK)

    /**
     * A message without the mark comes back unchanged.
     */
    fun getErrorMsg(result: String?): String = result?.removePrefix(ERROR_MARK) ?: "no result"

    fun getSuccessMsg(result: String?): String = result ?: ""
}
