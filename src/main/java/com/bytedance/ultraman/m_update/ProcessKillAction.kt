/*
 * Bolts continuation that ends the current process by killing its own PID; the finished task it
 * receives is not inspected.
 */
package com.bytedance.ultraman.m_update

import android.os.Process
import bolts.Continuation
import bolts.Task

internal object ProcessKillAction : Continuation<Void, Unit> {
    override fun then(task: Task<Void>?) {
        killApp(task)
    }

    private fun killApp(task: Task<Void>?) {
        Process.killProcess(Process.myPid())
    }
}
