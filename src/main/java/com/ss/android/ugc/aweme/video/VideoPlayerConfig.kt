/*
 * Carries the settings and playback-state flags for one video player, set through the nested
 * Builder or by writing its public properties directly. The Builder wraps a single config
 * instance. Each setter writes one field and returns the Builder for chaining, and build hands
 * back that same instance. Flags such as paused, buffering and prepared have private setters, so
 * outside code can only read them.
 */
package com.ss.android.ugc.aweme.video

import android.view.Surface
import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener
import com.ss.android.ugc.playerkit.model.PlayerMedia
import com.ss.android.ugc.playerkit.runtime.model.RenderConfig

class VideoPlayerConfig {

    /**
     * ready is a plain public var, unlike the state flags below, so the Builder can preset it.
     */
    var ready = false

    /**
     * All flags from here to seeking start false and have no Builder setter.
     */
    var paused: Boolean = false
        private set

    var rendering: Boolean = false
        private set
    var stopped: Boolean = false
        private set
    var completed: Boolean = false
        private set
    var buffering: Boolean = false
        private set
    var stalled: Boolean = false
        private set
    var preparing: Boolean = false
        private set
    var prepared: Boolean = false
        private set
    var seeking: Boolean = false
        private set
    var rotation: Int = 0
    var position: Long = 0L
    /**
     * Private setters make bufferPercent, cacheKey, playerOptions, loadingEnabled, speed,
     * sourceKey and preRenderListener read-only outside this class.
     */
    var bufferPercent: Int = 0
        private set
    var playUrl: String = ""
    var cacheKey: String? = null
        private set
    var playerOptions: PlayerMedia? = null
        private set
    var playerConfig: SdkPlayerListener? = null
    var prepareConfig: PrepareConfig = PrepareConfig.Normal
    /**
     * By default there is no autoplay, seeking, caching and preloading are on, sound is muted, and
     * there is no looping.
     */
    var autoPlay = false
    var seekEnabled = true
    var cacheEnabled = true
    var preloadEnabled = true
    var hardwareDecode: Boolean = false
    var muted = true
    var looping = false
    var loadingEnabled = true
        private set
    var backgroundPlay = false
    var speed = 1.0F
        private set
    /**
     * surface and surfaces are independent fields, and setting one leaves the other unchanged.
     */
    var surface: Surface? = null
    var surfaces: List<Surface?>? = null
    var sourceKey: String = ""
        private set
    var renderConfig: RenderConfig? = null
    var preRenderListener: OnPreRenderListener? = null
        private set
    var videoSize: VideoSize? = null
    /** Whether the video is the selected (visible) item of its list. */
    var selected = false

    /**
     * Both dimensions default to 0 when omitted.
     */
    class VideoSize (val width: Int = 0, val height: Int = 0)

    class Builder {
        /**
         * This is the single instance every setter writes to and build returns. Fields never set
         * keep the defaults above.
         */
        private val config = VideoPlayerConfig()

        fun setRenderConfig(renderConfig: RenderConfig?): Builder {
            config.renderConfig = renderConfig
            return this
        }

        fun setAutoPlay(autoPlay: Boolean): Builder {
            config.autoPlay = autoPlay
            return this
        }

        fun setHardwareDecode(hardwareDecode: Boolean): Builder {
            config.hardwareDecode = hardwareDecode
            return this
        }

        fun setMuted(muted: Boolean): Builder {
            config.muted = muted
            return this
        }

        fun setCacheEnabled(cacheEnabled: Boolean): Builder {
            config.cacheEnabled = cacheEnabled
            return this
        }

        fun setSeekEnabled(seekEnabled: Boolean): Builder {
            config.seekEnabled = seekEnabled
            return this
        }

        fun setLooping(looping: Boolean): Builder {
            config.looping = looping
            return this
        }

        fun setBackgroundPlay(backgroundPlay: Boolean): Builder {
            config.backgroundPlay = backgroundPlay
            return this
        }

        fun setPreloadEnabled(preloadEnabled: Boolean): Builder {
            config.preloadEnabled = preloadEnabled
            return this
        }

        /**
         * The rotation is stored as given, with no range check or normalisation.
         */
        fun setRotation(rotation: Int): Builder {
            config.rotation = rotation
            return this
        }

        fun setSurface(surface: Surface?): Builder {
            config.surface = surface
            return this
        }

        /**
         * A null URL is ignored, so playUrl keeps its earlier value or its default.
         */
        fun setPlayUrl(playUrl: String?): Builder {
            if (playUrl != null) {
                config.playUrl = playUrl
            }
            return this
        }

        fun setPlayerConfig(playerConfig: SdkPlayerListener?): Builder {
            config.playerConfig = playerConfig
            return this
        }

        fun setPrepareConfig(prepareConfig: PrepareConfig): Builder {
            config.prepareConfig = prepareConfig
            return this
        }

        fun setVideoSize(videoSize: VideoSize?): Builder {
            config.videoSize = videoSize
            return this
        }

        fun setReady(ready: Boolean): Builder {
            config.ready = ready
            return this
        }

        fun setPosition(position: Long): Builder {
            config.position = position
            return this
        }

        fun setSurfaces(surfaces: List<Surface?>?): Builder {
            config.surfaces = surfaces
            return this
        }

        /**
         * No copy is made. Calling build twice yields the same object, and setters called
         * afterwards change a config already handed out.
         */
        fun build(): VideoPlayerConfig {
            return config
        }
    }
}
