/*
 * Implements IALogService by mirroring each line to logcat and then to a size-capped file under
 * the app's files directory. The logcat line is written first, so a file failure loses only the
 * file copy.
 */
package com.bytedance.ultraman.alog

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ALog's writer: each line goes to logcat and is appended to files/alog/alog.log, which is
 * started afresh (the old one kept as alog.log.1) once it passes [maxBytes].
 */
class ALogService(context: Context, private val maxBytes: Long = 1L shl 20) : IALogService {
    private val dir = File(context.filesDir, "alog")
    val logFile = File(dir, "alog.log")
    /**
     * SimpleDateFormat is not thread-safe, but it is only used inside the synchronized write.
     */
    private val format = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

    override fun logD(tag: String?, msg: String) = write('D', tag, msg)
    override fun logI(tag: String?, msg: String) = write('I', tag, msg)
    override fun logW(tag: String?, msg: String) = write('W', tag, msg)
    override fun logE(tag: String?, msg: String) = write('E', tag, msg)

    @Synchronized
    private fun write(level: Char, tag: String?, msg: String) {
        when (level) {
            'D' -> Log.d(tag, msg)
            'I' -> Log.i(tag, msg)
            'W' -> Log.w(tag, msg)
            else -> Log.e(tag, msg)
        }
        try {
            if (!dir.exists()) dir.mkdirs()
            // The size is checked before appending, so the file can grow one line past maxBytes (1
            // MiB by default) before the next write rotates it.
            if (logFile.length() > maxBytes) {
                val old = File(dir, "alog.log.1")
                old.delete()
                logFile.renameTo(old)
            }
            logFile.appendText("${format.format(Date())} $level/$tag: $msg\n")
        } catch (e: Exception) {
            // File errors are reported to logcat only and are never thrown to the caller.
            Log.w("ALogService", "can't write ${logFile.path}", e)
        }
    }
}
