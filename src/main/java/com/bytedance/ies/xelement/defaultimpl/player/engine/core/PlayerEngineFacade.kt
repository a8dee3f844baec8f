package com.bytedance.ies.xelement.defaultimpl.player.engine.core

import android.content.Context
import com.bytedance.ies.xelement.monitor.AudioErrorMonitor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.PlayerEngine
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.OperationInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.PlayerEventListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.PlayerFactory
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playback.SeekOptions
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach.PlayerObserver
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerInfoListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.VideoInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Transformer
import com.bytedance.ies.xelement.defaultimpl.player.engine.control.PlayerFacade
import com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch.PlaybackCore
import com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch2.CallbackSet
import com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch2.PlayerEventBridge

/**
 * Facade over the playlist controller and playback core; once release() has run, every call
 * becomes a no-op and getters return fixed defaults instead of touching released parts.
 */
class PlayerEngineFacade(
    appContext: Context,
    audioErrorMonitor: AudioErrorMonitor
) : PlayerEngine {

    private val appContext = appContext
    private val audioErrorMonitor = audioErrorMonitor

    private var released = false

    /**
     * The controller, core and bridge are created on first use, so a facade that only answers
     * getters never builds a Player.
     */
    private val controller = lazy {
        PlayerFacade()
    }

    private val playbackCore = lazy {
        PlaybackCore(appContext = this.appContext, audioErrorMonitor = this.audioErrorMonitor)
    }

    private val interceptorChain = lazy {
        PlayerEventBridge(rootFacade = this)
    }

    private val callbackSet = CallbackSet()

    /**
     * The callback set registers as an observer at construction, which forces the lazy event
     * bridge to be created here; released is still false at this point, so the registration always
     * goes through.
     */
    init {
        this.addObserver((this.callbackSet))
    }

    //region 插件相关

    override fun addObserver(plugin: PlayerObserver) {
        if (this.isActive()) {
            this.getInterceptorChain().addObserver(plugin)
        }
    }

    override fun removeObserver(plugin: PlayerObserver) {
        if (this.isActive()) {
            this.getInterceptorChain().removeObserver(plugin)
        }
    }

    //endregion

    //region 播放列表控制入口
    override fun setPlaylist(playlist: Playlist?) {
        if (this.isActive()) this.getController().setPlaylist(playlist)
    }

    override fun setPlayMode(playMode: PlayMode) {
        if (this.isActive()) this.getController().setPlayMode(playMode)
    }

    override fun setVideo(
        item: FrameInfo?,
        callback: Callback2?
    ) {
        if (this.isActive()) this.getController().setCurrentItem(item, callback)
    }

    override fun getPlaylist(): Playlist? {
        return if (this.isActive()) this.getController().getPlaylist() else null
    }

    override fun getPlayMode(): PlayMode {
        // After release this reports SEQUENCE rather than the mode that was set before release.
        return if (this.isActive()) this.getController().getPlayMode() else PlayMode.SEQUENCE
    }

    override fun getCurrentVideo(): FrameInfo? {
        // Returns the controller's previous item, not its current one; the getters below are also
        // crossed between names, so check the controller method before changing any of them.
        return if (this.isActive()) this.getController().getPreviousItem() else null
        }

    override fun getNextVideo(): FrameInfo? {
        return if (this.isActive()) this.getController().getNextItem() else null
    }

    override fun getPreviousVideo(): FrameInfo? {
        return if (this.isActive()) this.getController().getCurrentItem() else null
    }

    override fun isLooping(): Boolean {
        return if (this.isActive()) this.getController().hasPreviousItem() else false
    }

    override fun isPaused(): Boolean {
        return if (this.isActive()) this.getController().hasNextItem() else false
    }

    override fun isPrepared(): Boolean {
        return if (this.isActive()) this.getController().hasCurrentItem() else false
    }
    //endregion

    //region 播放基础操作入口
    override fun addMediaItem(mediaItem: MediaItem?) {
        if (this.isActive()) this.getPlaybackCore().addMediaItem(mediaItem)
    }

    override fun addPrepareCallback(callback: Callback2?) {
        if (this.isActive()) this.getPlaybackCore().addPrepareCallback(callback)
    }

    override fun addStartCallback(callback: Callback2?) {
        if (this.isActive()) this.getPlaybackCore().addStartCallback(callback)
    }

    override fun addPauseCallback(callback: Callback2?) {
        if (this.isActive()) this.getPlaybackCore().addPauseCallback(callback)
    }

    override fun addStopCallback(callback: Callback2?) {
        if (this.isActive()) this.getPlaybackCore().addStopCallback(callback)
    }

    override fun seekTo(
        position: Long,
        seekOptions: SeekOptions?
    ) {
        if (this.isActive()) this.getPlaybackCore().seekTo(position, seekOptions)
    }

    override fun getPlaybackState(): PlaybackState {
        // Reports STOPPED after release no matter what state the player was in before.
        return if (this.isActive()) this.getPlaybackCore().getPlaybackState() else PlaybackState.PLAYBACK_STATE_STOPPED
    }

    override fun getCurrentPosition(): Long {
        // Positions and durations read as 0 after release, so callers cannot tell a released
        // engine from an empty one by these values.
        return if (this.isActive()) this.getPlaybackCore().getCurrentPosition() else 0
    }

    override fun getDuration(): Long {
        return if (this.isActive()) this.getPlaybackCore().getDuration() else 0
    }

    override fun getBufferedPosition(): Long {
        return if (this.isActive()) this.getPlaybackCore().getBufferedPosition() else 0
    }

    override fun getBufferedDuration(): Long {
        return if (this.isActive()) this.getPlaybackCore().getBufferedDuration() else 0
    }

    override fun getCurrentState(): Callback2? {
        return if (this.isActive()) this.getPlaybackCore().getCurrentState() else null
    }

    override fun setPlayerFactory(playerFactory: PlayerFactory) {
        if (this.isActive()) this.getPlaybackCore().setPlayerFactory(playerFactory)
    }
    //endregion

    //region 回调与拦截器入口
    override fun addTransformer(transformer: Transformer<FrameInfo, MediaItem>) {
        // Unlike the other entry points this is not gated on isActive(), so transformers are still
        // accepted after release.
        this.callbackSet.addTransformer(transformer)
    }

    override fun addCallback(callback: Callback2?) {
        if (this.isActive()) this.callbackSet.addCallback(callback)
    }

    override fun removeCallback(callback: Callback2?) {
        if (this.isActive()) this.callbackSet.removeCallback(callback)
    }

    override fun addInterceptor(interceptor: OperationInterceptor) {
        if (this.isActive()) this.getPlaybackCore().addInterceptor(interceptor)
    }

    override fun removeInterceptor(interceptor: OperationInterceptor) {
        if (this.isActive()) this.getPlaybackCore().removeInterceptor(interceptor)
    }

    override fun addListener(listener: PlayerEventListener) {
        if (this.isActive()) this.getPlaybackCore().addListener(listener)
    }

    override fun removeListener(listener: PlayerEventListener) {
        if (this.isActive()) this.getPlaybackCore().removeListener(listener)
    }
    //endregion

    //region 播放列表拦截与监听入口
    override fun addVideoInterceptor(interceptor: VideoInterceptor) {
        if (this.isActive()) this.getController().addInterceptor(interceptor)
    }

    override fun removeVideoInterceptor(interceptor: VideoInterceptor) {
        if (this.isActive()) this.getController().removeInterceptor(interceptor)
    }

    override fun addInfoListener(listener: PlayerInfoListener) {
        if (this.isActive()) this.getController().addListener(listener)
    }

    override fun removeInfoListener(listener: PlayerInfoListener) {
        if (this.isActive()) this.getController().removeListener(listener)
    }
    //endregion

    override fun release() {
        // Guards against a second release; a repeated call would otherwise touch parts that are
        // already released.
        if (this.isReleased()) return
        // The bridge is resolved before the controller and core are released, and released is set
        // only after all three return; if one of them throws, the flag stays false and a later
        // release() runs the whole sequence again.
        this.getInterceptorChain().create()
        this.getController().release()
        this.getPlaybackCore().release()
        // Set last, so every entry point stays active while the release steps are running.
        this.released = true
    }

    private fun isActive(): Boolean {
        return !this.isReleased()
    }

    private fun isReleased(): Boolean {
        return this.released
    }

    private fun getController(): PlayerFacade {
        return this.controller.value
    }

    private fun getPlaybackCore(): PlaybackCore {
        return this.playbackCore.value
    }

    private fun getInterceptorChain(): PlayerEventBridge {
        return this.interceptorChain.value
    }
}
