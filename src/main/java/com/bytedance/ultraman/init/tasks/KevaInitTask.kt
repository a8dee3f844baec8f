/*
 * Hands the application context to the KevaBuilder singleton when this init task runs.
 */
package com.bytedance.ultraman.init.tasks

import com.bytedance.keva.KevaBuilder
import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.LaunchApplication

class KevaInitTask : InitTask() {

    override fun run() {
        KevaBuilder.getInstance().setContext(LaunchApplication.sApplication)
    }
}
