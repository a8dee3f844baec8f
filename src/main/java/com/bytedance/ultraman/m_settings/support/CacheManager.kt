/*
 * Measures and empties the app's two cache folders, and turns a byte count into short display
 * text.
 */
package com.bytedance.ultraman.m_settings.support

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cache: the internal and external cache folders. The settings hub shows its size and
 * clears it.
 */
object CacheManager {

    /**
     * The external cache folder can be null, for example when shared storage is unavailable, and
     * listOfNotNull drops it.
     */
    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir)

    fun getCacheSize(context: Context): Long = cacheDirs(context).sumOf { sizeOf(it) }

    /** e.g. "0B", "512.0KB", "12.3MB". */
    fun getCacheSizeText(context: Context): String = formatSize(getCacheSize(context))

    /** Deletes what the cache folders hold; the folders themselves stay. */
    fun clearCache(context: Context) {
        // A folder that cannot be listed gives null and is skipped.
        cacheDirs(context).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    fun formatSize(bytes: Long): String {
        // Each unit divides by 1024 and prints one decimal with a dot separator from Locale.US:
        // 1023 gives "1023B", 1536 gives "1.5KB", 5242880 gives "5.0MB".
        if (bytes < 1024) return "${bytes}B"
        val kb = bytes / 1024.0
        if (kb < 1024) return String.format(Locale.US, "%.1fKB", kb)
        val mb = kb / 1024.0
        if (mb < 1024) return String.format(Locale.US, "%.1fMB", mb)
        return String.format(Locale.US, "%.1fGB", mb / 1024.0)
    }

    /**
     * Walks folders recursively; a folder whose listing fails counts as 0 bytes.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
