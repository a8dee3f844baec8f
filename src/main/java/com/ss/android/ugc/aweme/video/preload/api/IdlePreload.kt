/*
 * Holds the idle preloader's task record and its states. The defaults let a task be built from a
 * media and a size alone; such a task is always enabled, and its listener ignores every change.
 */
package com.ss.android.ugc.aweme.video.preload.api

import com.ss.android.ugc.playerkit.model.PlayerMedia

object IdlePreload {

    /**
     * One media the idle preloader may load: size bytes of it (-1 after a failed or cancelled
     * load), only while enable says so; listener hears each state change.
     */
    data class IdlePreloadTask(
        val model: PlayerMedia,
        val size: Long,
        val enable: (PlayerMedia) -> Boolean = { true },
        val listener: (IdlePreloadTask, TaskState) -> Unit = { _, _ -> }
    )

    enum class TaskState { Loading, Success, Cancel, Failed }
}
