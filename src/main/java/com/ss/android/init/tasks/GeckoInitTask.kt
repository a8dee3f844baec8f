package com.ss.android.init.tasks

import com.bytedance.geckox.lock.TryFileLock
import com.bytedance.geckox.utils.FileUtils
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
        /**
         * Removes leftovers of interrupted updates under [root]; returns the channels kept. A
         * leftover that an update still holds (its Gecko file lock is taken) is left alone.
         */
        @JvmStatic
        fun cleanUp(root: File): List<String> {
            val kept = ArrayList<String>()
            root.listFiles()?.sortedBy { it.name }?.forEach { file ->
                when {
                    file.name.endsWith(".tmp") -> whenFree(file) { FileUtils.delete(file) }
                    file.name.endsWith(".lock") -> whenFree(File(root, file.name.removeSuffix(".lock"))) {}
                    file.isDirectory -> kept.add(file.name)
                }
            }
            return kept
        }

        /** Runs [clean] only while no one holds [path]'s Gecko lock; the lock file goes with it. */
        private fun whenFree(path: File, clean: () -> Unit) {
            val lock = TryFileLock.tryLock(path.absolutePath) ?: return
            try {
                clean()
            } finally {
                lock.unlock2()
            }
            File(path.absolutePath + ".lock").delete()
        }
    }
}
