/*
 * Runs a chain of background preloads one at a time, drawn from the tasks a source supplies. Each
 * step rebuilds the candidate map from the source, starts the first enabled candidate through
 * PreloadManager and then waits. The end callback reports the outcome to the task listener and the
 * source, and starts the next step while the chain is active. Successes are remembered for the
 * object's lifetime and failures only until the next chain; stop cancels the candidates and halts
 * the chain.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import android.util.Log
import com.ss.android.ugc.aweme.video.preload.PreloadManager
import com.ss.android.ugc.aweme.video.preload.PreloadType
import com.ss.android.ugc.aweme.video.preload.api.IdlePreloaderApi
import com.ss.android.ugc.aweme.video.preload.api.IdlePreload.IdlePreloadTask
import com.ss.android.ugc.aweme.video.preload.api.IdlePreload.TaskState
import com.ss.android.ugc.playerkit.model.PlayerMedia
import java.util.concurrent.ConcurrentHashMap

class IdlePreloader(private val source: IdlePreloaderApi?) : PreloadCallback {

    /**
     * True while a chain has a task in flight; startIdleDownload ignores triggers while it is set,
     * and onPreloadEnd only continues the chain when it is set.
     */
    private var idleLoading = false
    private val loadingMap = ConcurrentHashMap<PlayerMedia, IdlePreloadTask>()
    /**
     * Holds successful tasks; nothing in this class removes them, so a model that has succeeded
     * once is never started by the idle chain again.
     */
    private val doneMap = ConcurrentHashMap<PlayerMedia, IdlePreloadTask>()
    /**
     * Tasks that failed or were cancelled in the running chain; skipped until the next idle
     * trigger starts a new chain, so a failing task can't be retried over and over.
     */
    private val endedInChain = ConcurrentHashMap.newKeySet<PlayerMedia>()

    override fun onPlay() {
        super.onPlay()
    }

    fun isIdlePreload(model: PlayerMedia): Boolean {
        val isFromIdleLoading = loadingMap.containsKey(model)
        val isFromIdleDone = doneMap.containsKey(model)
        val isIdlePlay = isFromIdleLoading || isFromIdleDone
        if (isIdlePlay) {
            Log.i(
                TAG,
                "IdlePreloadHelper.isIdlePreload: isFromIdleLoading = $isFromIdleLoading , isFromIdleDone = $isFromIdleDone"
            );
        }
        return isIdlePlay
    }

    fun onPreloadIdle() {
        Log.i(TAG, "IdlePreloadHelper.onPreloadIdle")
        startIdleDownload()
    }

    fun stop() {
        stopIdleDownload()
    }

    /**
     * Rebuilds the candidates from scratch on every step, and a null source gives an empty map.
     * Example: source tasks A, B and C, with A in doneMap and B in endedInChain, leave only C.
     */
    private fun updateIdleMap() {
        loadingMap.clear()
        val list = source?.tasks.orEmpty()
        for (task in list) {
            if (!doneMap.containsKey(task.model) && !endedInChain.contains(task.model)) {
                loadingMap[task.model] = task
            }
        }
        Log.i(TAG, "IdlePreloadHelper.updateIdleMap: ${list.size} -> ${loadingMap.size}");
    }

    private fun startIdleDownload() {
        Log.i(TAG, "IdlePreloadHelper.startIdleDownload: loading = $idleLoading")
        if (!idleLoading) {
            endedInChain.clear()
            preloadNext()
        }
    }

    /**
     * Cancels every candidate, not only the one in flight, and leaves loadingMap filled so
     * isIdlePreload still recognises those models; clearing idleLoading stops onPreloadEnd from
     * starting another task.
     */
    private fun stopIdleDownload() {
        Log.i(TAG, "IdlePreloadHelper.stopIdleDownload")
        for (entry in loadingMap.entries) {
            PreloadManager.getInstance().cancel(entry.key)
        }
        idleLoading = false
    }

    override fun onPreloadStart(model: PlayerMedia) {
        Log.i(TAG, "IdlePreloadHelper.onPreloadStart: ${model.videoId()}")
    }

    override fun onPreloadEnd(model: PlayerMedia, reason: PreloadResult) {
        // A model no longer in loadingMap is reported with a placeholder task of size -1, and any
        // non-success result also sets the size to -1 before reporting.
        var idleTask = loadingMap.remove(model) ?: IdlePreloadTask(model, -1)
        if (reason != PreloadResult.Success) {
            idleTask = idleTask.copy(size = -1)
        }
        Log.i(TAG, "IdlePreloadHelper.onPreloadEnd: ${model.videoId()} -> $reason")

        val state = when (reason) {
            PreloadResult.Success -> TaskState.Success
            PreloadResult.Cancel -> TaskState.Cancel
            PreloadResult.Failed -> TaskState.Failed
        }
        idleTask.listener(idleTask, state)
        source?.addIdleCallback(idleTask)

        // Only successes go to doneMap; cancelled or failed tasks stay eligible and can be retried
        // at the next idle trigger.
        if (state == TaskState.Success) {
            markDone(idleTask)
        } else {
            endedInChain.add(model)
        }
        if (idleLoading) {
            preloadNext()
        }
    }

    private fun markDone(task: IdlePreloadTask) {
        doneMap[task.model] = task.copy(enable = { true }, listener = { _, _ -> })
    }

    /**
     * loadingMap is a ConcurrentHashMap, so the first enabled task follows hash order, not the
     * source's order; candidates whose enable check returns false stay in the map but are not
     * started.
     */
    private fun preloadNext() {
        Log.i(TAG, "IdlePreloadHelper.preloadNext");
        updateIdleMap()
        var nextTask: IdlePreloadTask? = null
        for (task in loadingMap.values) {
            val enable = task.enable(task.model)
            Log.i(TAG, "IdlePreloadHelper.preloadNext: ${task.model.videoId()} -> $enable");
            if (enable) {
                nextTask = task
                break
            }
        }
        if (nextTask != null) {
            Log.i(
                TAG,
                "IdlePreloadHelper.preloadNext: ${nextTask.model.videoId()} -> ${nextTask.size}"
            );
            PreloadManager.getInstance()
                .preload(nextTask.model, nextTask.size, PreloadType.GHousePreloadType)
            nextTask.listener(nextTask, TaskState.Loading);
            idleLoading = true
        }
        if (nextTask == null) {
            idleLoading = false
        }
        Log.i(TAG, "IdlePreloadHelper.preloadNext: $idleLoading");
    }

}
