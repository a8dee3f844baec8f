package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppContextHolder
import com.facebook.drawee.backends.pipeline.Fresco

/** Starts the image pipeline (Fresco) that the image views load through, once. */
class LightenInitTask : InitTask() {

    override fun run() {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(AppContextHolder.application)
        }
    }
}
