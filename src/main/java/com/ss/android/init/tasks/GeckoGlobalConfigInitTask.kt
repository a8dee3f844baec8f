/*
 * Builds the path files/gecko_offline_res from any Context and makes that directory when the task
 * runs. GeckoInitTask reads both that path and the access key from here, so the two tasks always
 * agree on one folder.
 */
package com.ss.android.init.tasks

import android.content.Context
import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppContextHolder
import java.io.File

/**
 * Global offline-resource (Gecko) setup: the root directory that every channel's package is
 * unpacked under, created before GeckoInitTask and the hybrid container look in it.
 */
class GeckoGlobalConfigInitTask : InitTask() {

    override fun run() {
        // mkdirs also makes missing parents and does nothing when the folder exists, so the task
        // can run more than once; its false result is not checked.
        rootDir(AppContextHolder.application).mkdirs()
    }

    companion object {
        const val ROOT_DIR = "gecko_offline_res"

        /** The app's offline-package access key, synced by GeckoInitTask. */
        const val ACCESS_KEY = "teen_hybrid"

        @JvmStatic
        fun rootDir(context: Context) = File(context.filesDir, ROOT_DIR)
    }
}
