/*
 * Points the player's preload cache at a subfolder of the app's cache directory.
 */
package com.bytedance.ultraman.init.tasks

import android.content.Context
import com.ss.android.ugc.aweme.simkit.ExcitingVideoPlayerManager
import java.io.File

/**
 * The app's side of the player start-up: preloaded media go to the app's cache folder.
 */
class PlayerSimKitCallback : ExcitingVideoPlayerManager.Callback {
    /**
     * Only the path is built, because java.io.File does not create the folder. The path lies under
     * the app's cache directory, which the system may clear when storage runs low.
     */
    override fun getCacheDir(context: Context): File = File(context.cacheDir, "video_preload")
}
