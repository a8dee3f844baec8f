/*
 * Startup task that initialises the video player manager with the app context and a
 * PlayerSimKitCallback, then the preload manager.
 */
package com.bytedance.ultraman.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.log.ALog
import com.ss.android.ugc.aweme.simkit.ExcitingVideoPlayerManager
import com.ss.android.ugc.aweme.video.preload.PreloadManager

class VideoPlayerIniter : InitTask() {

    override fun run() {
        ALog.d2("player", "VideoPlayerInitTask start")
        // Runs in this order, bracketed by start and end debug logs under the player tag.
        ExcitingVideoPlayerManager.getInstance()
                .init(AppContextHolder.getContext(), PlayerSimKitCallback())
        PreloadManager.getInstance().init()
        ALog.d2("player", "VideoPlayerInitTask end")
    }

}
