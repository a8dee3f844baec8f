/*
 * An idle preloader reads tasks, which may be null, and hands each ended task back through
 * addIdleCallback.
 */
package com.ss.android.ugc.aweme.video.preload.api

import com.ss.android.ugc.aweme.video.preload.api.IdlePreload.IdlePreloadTask

/** Supplies the idle preloader's tasks and hears each task that ended. */
interface IdlePreloaderApi {
    val tasks: List<IdlePreloadTask>?

    fun addIdleCallback(task: IdlePreloadTask)
}
