/*
 * Decides whether a task belongs to the current process. It matches the task's runInProcess
 * entries against the process name and main-process flag from InitConfig. It also recognises the
 * scheduler's own internal task by its fixed id.
 */
package com.bytedance.lego.init.util

import com.bytedance.lego.init.config.InitConfig
import com.bytedance.lego.init.model.TaskInfo
import com.bytedance.lego.init.task.MatchMode

fun TaskInfo.isSchedulerInternalTask(): Boolean {
    return "init_shceduler_internal_task" == id
}

/**
 * Checks run in order: "all", then an exact process name. The main process then accepts only
 * "main". Other processes accept "nonmain" or a case-insensitive suffix or substring match,
 * depending on the configured mode; e.g. process "app:push" matches entry ":push" under ENDWITH.
 */
fun TaskInfo.shouldRunInProcess(): Boolean {
    if (runInProcess.contains("all")) {
        return true
    }
    if (runInProcess.contains(InitConfig.getProcessInfo().getProcessName())) {
        return true
    }
    if (InitConfig.getProcessInfo().isMainProcess()) {
        return runInProcess.contains("main")
    }
    if (runInProcess.contains("nonmain")) {
        return true
    }
    when (InitConfig.getProcessMatchMode()) {
        MatchMode.ENDWITH -> {
            for (s in runInProcess) {
                if (InitConfig.getProcessInfo().getProcessName().endsWith(s, true)) {
                    return true
                }
            }
        }
        MatchMode.CONTAIN -> {
            for (s in runInProcess) {
                if (InitConfig.getProcessInfo().getProcessName().contains(s, true)) {
                    return true
                }
            }
        }
        else -> {
        }
    }
    return false
}
