/*
 * Builds an immutable pair of flags. Builder starts with enabled true and preload false, and its
 * setters return the builder for chaining. createDefault is a Builder built with nothing changed.
 */
package com.ss.android.ugc.aweme.video.simplayer

/**
 * Options a sim player is created with: whether its player is enabled and preloads.
 */
class PlayOptions(val isEnabled: Boolean, val isPreloadEnabled: Boolean) {

    class Builder {
        private var enabled = true
        private var preloadEnabled = false

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun setPreloadEnabled(preloadEnabled: Boolean): Builder {
            this.preloadEnabled = preloadEnabled
            return this
        }

        fun build(): PlayOptions = PlayOptions(enabled, preloadEnabled)
    }

    companion object {
        fun createDefault(): PlayOptions = Builder().build()
    }
}
