/*
 * Keeps the novice-guide finished flag, cached in memory and persisted through KevaRepos.
 */
package com.bytedance.ultraman.home.uitls

import com.bytedance.ultraman.utils.KevaRepos

object NoviceGuideState {

    var isFinished: Boolean
        get() {
            // Storage is read only while the cache is false, so once true is seen it is never read
            // again.
            if (!finished) {
                finished = KevaRepos.kyRepo.getBoolean("KEVA_NOVICE_GUIDE_IS_FINISHED", false)
            }
            return finished
        }
        set(value) {
            finished = value
            KevaRepos.kyRepo.storeBoolean("KEVA_NOVICE_GUIDE_IS_FINISHED", value)
        }

    /**
     * Memory only; it returns to false when the process restarts.
     */
    var isGuideSkipped = false

    private var finished = false
}
