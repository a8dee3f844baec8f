/*
 * Wraps task work in platform trace sections through TraceCompat, prefixing each label with
 * "Task:". Every call does nothing while InitConfig has tracing disabled.
 */
package com.bytedance.lego.init.util

import androidx.core.os.TraceCompat
import com.bytedance.lego.init.config.InitConfig
import com.bytedance.lego.init.model.TaskInfo

object TaskTracer {

    fun beginTask(taskInfo: TaskInfo) {
        if (!InitConfig.isTraceEnabled()) return
        TraceCompat.beginSection("Task:${taskInfo.name}")
    }

    /**
     * Closes the most recently opened section, so each call must pair with an earlier beginTask or
     * beginMessage on the same thread.
     */
    fun endTask() {
        if (!InitConfig.isTraceEnabled()) return
        TraceCompat.endSection()
    }

    fun beginMessage(message: String) {
        if (!InitConfig.isTraceEnabled()) return
        TraceCompat.beginSection("Task:$message")
    }

    fun endMessage() {
        if (!InitConfig.isTraceEnabled()) return
        TraceCompat.endSection()
    }
}
