package com.ss.android.ugc.aweme.video.preload.enginepreloader

import com.ss.android.ugc.aweme.video.preload.api.PreloadSettings

object ExperimentConfig {

    /**
     * Each getter reads a differently named setting; the pairing is taken as is, e.g. preload size
     * comes from getCacheSize.
     */
    fun getPreloadSize(experiment: PreloadSettings): Int {
        return experiment.getCacheSize()
    }

    /**
     * Preload count is read from getResolution.
     */
    fun getPreloadCount(experiment: PreloadSettings): Int {
        return experiment.getResolution()
    }

    fun getPreloadTimeout(experiment: PreloadSettings): Int {
        return experiment.getSeekOffset()
    }

    /**
     * Idle delay is read from getFps.
     */
    fun getIdleDelay(experiment: PreloadSettings): Int {
        return experiment.getFps()
    }

    /**
     * Max concurrency is read from getPreloadCount, not preload count.
     */
    fun getMaxConcurrent(experiment: PreloadSettings): Int {
        return experiment.getPreloadCount()
    }

    fun getRetryCount(experiment: PreloadSettings): Int {
        return experiment.getWarmupCount()
    }

    fun getPriority(experiment: PreloadSettings): Int {
        return experiment.getBitrate()
    }

    fun getBufferSize(experiment: PreloadSettings): Int {
        return experiment.getSeekStep()
    }


}
