/*
 * At start-up the root directory is first swept of unfinished downloads. A Gecko config pointing
 * at the same root and access key is then built, and a sync chain runs off the calling thread.
 * cleanUp decides what to delete, and whenFree guards each deletion with Gecko's file lock, so a
 * package that an update is still writing stays untouched. The key-to-directory entry in
 * GeckoEnvironment is set before the sync is queued, so it is in place by the time the background
 * job runs. A failed sync is logged and goes no further, and run returns without waiting for the
 * network.
 */
package com.ss.android.init.tasks

import com.bytedance.geckox.GeckoConfig
import com.bytedance.geckox.GeckoEnvironment
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.listener.UpdateListener
import com.bytedance.geckox.lock.TryFileLock
import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.geckox.task.UpdateTaskFactory
import com.bytedance.geckox.utils.BackgroundExecutor
import com.bytedance.geckox.utils.FileUtils
import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.log.ALog
import java.io.File

/**
 * Offline-resource (Gecko) start-up: clears what an interrupted update left in the root
 * directory (".tmp" folders, stale ".lock" files) so channels start from complete packages, logs
 * the channels present, then syncs the app's access key with the app's API host on Gecko's
 * background thread: the packages the server offers are downloaded and activated under the root.
 */
class GeckoInitTask : InitTask() {

    override fun run() {
        val app = AppContextHolder.application
        val root = GeckoGlobalConfigInitTask.rootDir(app)
        // Cleaning runs first and on the calling thread, so the sync below never starts over a
        // half-written package; the returned names are only logged.
        val channels = cleanUp(root)
        ALog.i("mPaaSInit", "GeckoInitTask channels", channels)
        val config = GeckoConfig.Builder(app).host(KyRetrofit.getHost()).rootDir(root)
            .accessKeys(GeckoGlobalConfigInitTask.ACCESS_KEY).build()
        GeckoEnvironment.getInstance().accessDirs[GeckoGlobalConfigInitTask.ACCESS_KEY] = root.path
        // Activations are logged; the per-channel listeners (ListenerManager) are told through it.
        val listener = object : UpdateListener() {
            override fun onPackageSuccess(updatePackage: UpdatePackage) {
                ALog.i("mPaaSInit", "GeckoInitTask activated", updatePackage.channel, updatePackage.version)
            }
        }
        BackgroundExecutor.get().execute {
            try {
                // The chain gets no extra query data and default check-update options; what
                // proceed returns is only logged.
                val installed = UpdateTaskFactory.createSyncChain(listener, root, config, emptyMap(), null,
                    OptionCheckUpdateParams(), null).proceed(null)
                ALog.i("mPaaSInit", "GeckoInitTask synced", installed)
            } catch (e: Exception) {
                ALog.e("mPaaSInit", "GeckoInitTask sync failed", e)
            }
        }
    }

    companion object {
        /**
         * Removes leftovers of interrupted updates under [root]; returns the channels kept. A
         * leftover that an update still holds (its Gecko file lock is taken) is left alone.
         */
        @JvmStatic
        fun cleanUp(root: File): List<String> {
            val kept = ArrayList<String>()
            // listFiles gives null when root is missing or is not a directory, so a first run
            // returns an empty list; sorting fixes the order of the deletions and of the returned
            // names.
            root.listFiles()?.sortedBy { it.name }?.forEach { file ->
                when {
                    file.name.endsWith(".tmp") -> whenFree(file) { FileUtils.delete(file) }
                    // For x.lock the lock is taken on x itself; if it is free, no update holds x,
                    // and whenFree deletes the stale x.lock without touching x.
                    file.name.endsWith(".lock") -> whenFree(File(root, file.name.removeSuffix(".lock"))) {}
                    // Checked last, so a .tmp directory is never reported as a channel; plain
                    // files that match no branch stay on disk but are not listed.
                    file.isDirectory -> kept.add(file.name)
                }
            }
            return kept
        }

        /** Runs [clean] only while no one holds [path]'s Gecko lock; the lock file goes with it. */
        private fun whenFree(path: File, clean: () -> Unit) {
            // tryLock gives null while the lock is held elsewhere, and then neither clean nor the
            // lock-file deletion runs.
            val lock = TryFileLock.tryLock(path.absolutePath) ?: return
            try {
                clean()
            } finally {
                lock.unlock2()
            }
            // Deleted only after unlock2, once this code no longer holds the lock.
            File(path.absolutePath + ".lock").delete()
        }
    }
}
