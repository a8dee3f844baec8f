/*
 * Builds one Fresco configuration from the application context and starts Fresco with it, unless
 * Fresco was started already. The disk-cache config is built first, because the pipeline config
 * takes it whole.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.imagesync.ImageSyncManager
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType

/**
 * Starts the image pipeline (Fresco) that the image views load through, once. Its disk cache
 * reports its events to the image-sync manager, which tells its listeners of each image written.
 * Encoded images are held in Java buffers and decoded without Fresco's native library, which the
 * app's host (the JVM under Robolectric) cannot load.
 */
class LightenInitTask : InitTask() {

    override fun run() {
        // If Fresco was already started, here or elsewhere, the check keeps that first
        // configuration, and initialize is not called a second time.
        if (!Fresco.hasBeenInitialized()) {
            val app = AppContextHolder.application
            val diskCache = DiskCacheConfig.newBuilder(app)
                .setCacheEventListener(ImageSyncManager.getInstance())
                .build()
            val config = ImagePipelineConfig.newBuilder(app)
                .setMainDiskCacheConfig(diskCache)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build()
            Fresco.initialize(app, config)
        }
    }
}
