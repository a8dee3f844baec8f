/*
 * Exposes preload tuning values from a PreloadSettings, with each getter forwarding exactly one
 * settings call and adding no default, caching, unit conversion or range check.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import com.ss.android.ugc.aweme.video.preload.api.PreloadSettings

object ExperimentConfig {

    /**
     * The value comes back in whatever unit getPreloadSizeKb uses, and getBufferSize passes
     * getBufferSizeKb through the same way.
     */
    fun getPreloadSize(experiment: PreloadSettings): Int {
        return experiment.getPreloadSizeKb()
    }

    fun getPreloadCount(experiment: PreloadSettings): Int {
        return experiment.getPreloadVideoCount()
    }

    /**
     * The timeout comes from getPreloadTimeoutSeconds while getIdleDelay forwards
     * getPreloadDelayMs, and neither is converted to a common unit.
     */
    fun getPreloadTimeout(experiment: PreloadSettings): Int {
        return experiment.getPreloadTimeoutSeconds()
    }

    fun getIdleDelay(experiment: PreloadSettings): Int {
        return experiment.getPreloadDelayMs()
    }

    fun getMaxConcurrent(experiment: PreloadSettings): Int {
        return experiment.getPreloadConcurrency()
    }

    fun getRetryCount(experiment: PreloadSettings): Int {
        return experiment.getMaxRetryCount()
    }

    fun getPriority(experiment: PreloadSettings): Int {
        return experiment.getPreloadTaskPriority()
    }

    fun getBufferSize(experiment: PreloadSettings): Int {
        return experiment.getBufferSizeKb()
    }


}
