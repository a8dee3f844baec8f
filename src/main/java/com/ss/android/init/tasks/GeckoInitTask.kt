package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.log.ALog
import java.io.File

/**
 * Offline-resource (Gecko) start-up: clears what an interrupted update left in the root
 * directory (".tmp" folders, stale ".lock" files) so channels start from complete packages, and
 * logs the channels present.
 */
class GeckoInitTask : InitTask() {

    override fun run() {
        val root = GeckoGlobalConfigInitTask.rootDir(AppContextHolder.application)
        val channels = cleanUp(root)
        ALog.i("mPaaSInit", "GeckoInitTask channels", channels)
    }

    companion object {
        /** Removes leftovers of interrupted updates under [root]; returns the channels kept. */
        @JvmStatic
        fun cleanUp(root: File): List<String> {
            val kept = ArrayList<String>()
            root.listFiles()?.sortedBy { it.name }?.forEach { file ->
                when {
                    file.name.endsWith(".tmp") -> file.deleteRecursively()
                    file.name.endsWith(".lock") -> file.delete()
                    file.isDirectory -> kept.add(file.name)
                }
            }
            return kept
        }
    }
}
