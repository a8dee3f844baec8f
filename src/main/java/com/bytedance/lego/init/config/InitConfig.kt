/*
 * Keeps the TaskConfig, trace flag and ProcessInfo handed over by InitScheduler.init. ProcessInfo
 * works out the current process name and whether it is the app's main process.
 */
package com.bytedance.lego.init.config

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.bytedance.lego.init.task.MatchMode
import com.bytedance.lego.init.task.TaskConfig

/** The scheduler's settings, given once at start (see InitScheduler.init). */
object InitConfig {
    private var config: TaskConfig? = null
    /**
     * Until init, the process reads as the main one with an empty name.
     */
    private var processInfo: ProcessInfo = ProcessInfo("", true)
    private var traceEnabled = false

    @JvmStatic
    fun init(context: Context, taskConfig: TaskConfig, trace: Boolean = false) {
        config = taskConfig
        traceEnabled = trace
        processInfo = ProcessInfo.of(context, taskConfig.processName)
    }

    @JvmStatic
    fun getConfig(): TaskConfig? = config

    @JvmStatic
    fun getProcessInfo(): ProcessInfo = processInfo

    /**
     * CONTAIN when init has not run or the config gives no mode.
     */
    @JvmStatic
    fun getProcessMatchMode(): MatchMode = config?.matchMode ?: MatchMode.CONTAIN

    @JvmStatic
    fun isTraceEnabled(): Boolean = traceEnabled
}

/** The process the scheduler runs in: its name, and whether it is the app's main process. */
class ProcessInfo(private val processName: String, private val mainProcess: Boolean) {
    fun getProcessName(): String = processName

    fun isMainProcess(): Boolean = mainProcess

    companion object {
        fun of(context: Context, configured: String): ProcessInfo {
            // An empty configured name means looking the name up. The process is main only when
            // its name equals the package name, so one named the package plus ":push" is not.
            val name = configured.ifEmpty { currentProcessName(context) }
            return ProcessInfo(name, name == context.packageName)
        }

        private fun currentProcessName(context: Context): String {
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName()?.let { return it }
            }
            // Falls back to the package name when the service or a matching pid is missing, which
            // marks the process as main.
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }
                ?.processName ?: context.packageName
        }
    }
}
