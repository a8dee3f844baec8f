/*
 * Exposes the PlayerEngine interface by routing each call to one of three lazily built parts:
 * playlist calls go to a PlayerFacade, and playback calls, operation interceptors and event
 * listeners go to a PlaybackCore. PlayerObserver plugins go to a PlayerEventBridge that is given
 * this facade. Callback2 observers and the transformer go to a CallbackSet, which is created
 * eagerly and registered as an observer during construction. Apart from release(), every public
 * method is gated on the released flag: once release() has finished, setters do nothing and
 * getters return fixed defaults.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.core

import android.content.Context
import com.bytedance.ies.xelement.monitor.AudioErrorMonitor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.PlayerEngine
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.OperationInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerEventListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerFactory
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.SeekOptions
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

class PlayerEngineFacade(
    appContext: Context,
    audioErrorMonitor: AudioErrorMonitor
) : PlayerEngine {

    private val appContext = appContext
    private val audioErrorMonitor = audioErrorMonitor

    /**
     * Set to true only at the end of a release() that completes and never reset, so a released
     * facade stays inert for good.
     */
    private var released = false

    /**
     * Each lazy field builds its component on first access through the private getters at the
     * bottom; default lazy mode synchronizes that first initialization.
     */
    private val controller = lazy {
        PlayerFacade()
    }

    private val playbackCore = lazy {
        PlaybackCore(appContext = this.appContext, audioErrorMonitor = this.audioErrorMonitor)
    }

    /**
     * The bridge is handed the facade itself as playerService, so it holds a reference back to
     * this engine.
     */
    private val interceptorChain = lazy {
        PlayerEventBridge(playerService = this)
    }

    /**
     * Unlike the components above, this is created eagerly: init registers it right away, and the
     * Callback2 and transformer entry points use it directly.
     */
    private val callbackSet = CallbackSet()

    /**
     * Kotlin runs initializers and init blocks in textual order, so callbackSet and released are
     * already set here; moving this block above callbackSet would pass an uninitialized field.
     * Because released is still false, the isActive() guard in addObserver passes.
     */
    init {
        this.addObserver((this.callbackSet))
    }

    //region 插件相关

    override fun addObserver(plugin: PlayerObserver) {
        // PlayerObserver plugins go to the event bridge, and the first such call creates it;
        // Callback2 observers use the separate overload further down.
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
        // Playlist calls go to the lazily built PlayerFacade; after release they are dropped
        // without error.
        if (this.isActive()) this.getPlaylistController().setPlaylist(playlist)
    }

    override fun setPlayMode(playMode: PlayMode) {
        if (this.isActive()) this.getPlaylistController().setPlayMode(playMode)
    }

    override fun setCurrentItem(
        item: FrameInfo?,
        callback: Callback2?
    ) {
        if (this.isActive()) this.getPlaylistController().setCurrentItem(item, callback)
    }

    override fun getPlaylist(): Playlist? {
        return if (this.isActive()) this.getPlaylistController().getPlaylist() else null
    }

    override fun getPlayMode(): PlayMode {
        // After release, the mode reported is always PlayMode.SEQUENCE, whatever setPlayMode
        // stored before, just as the item getters give null or false.
        return if (this.isActive()) this.getPlaylistController().getPlayMode() else PlayMode.SEQUENCE
    }

    override fun getPreviousItem(): FrameInfo? {
        return if (this.isActive()) this.getPlaylistController().getPreviousItem() else null
        }

    override fun getNextItem(): FrameInfo? {
        return if (this.isActive()) this.getPlaylistController().getNextItem() else null
    }

    override fun getCurrentItem(): FrameInfo? {
        return if (this.isActive()) this.getPlaylistController().getCurrentItem() else null
    }

    override fun hasPreviousItem(): Boolean {
        return if (this.isActive()) this.getPlaylistController().hasPreviousItem() else false
    }

    override fun hasNextItem(): Boolean {
        return if (this.isActive()) this.getPlaylistController().hasNextItem() else false
    }

    override fun hasCurrentItem(): Boolean {
        return if (this.isActive()) this.getPlaylistController().hasCurrentItem() else false
    }
    //endregion

    //region 播放基础操作入口
    override fun setMediaItem(mediaItem: MediaItem) {
        // Playback calls go straight to the PlaybackCore, which passes them through its operation
        // interceptors before touching the player.
        if (this.isActive()) this.getPlaybackCore().setMediaItem(mediaItem)
    }

    override fun play(callback: Callback2?) {
        if (this.isActive()) this.getPlaybackCore().play(callback)
    }

    override fun resume(callback: Callback2?) {
        if (this.isActive()) this.getPlaybackCore().resume(callback)
    }

    override fun pause(callback: Callback2?) {
        if (this.isActive()) this.getPlaybackCore().pause(callback)
    }

    override fun stop(callback: Callback2?) {
        if (this.isActive()) this.getPlaybackCore().stop(callback)
    }

    override fun seek(
        position: Long,
        seekOptions: SeekOptions?
    ) {
        if (this.isActive()) this.getPlaybackCore().seek(position, seekOptions)
    }

    override fun getPlaybackState(): PlaybackState {
        // After release the state reads PLAYBACK_STATE_STOPPED, and the position and duration
        // getters below return 0 rather than the player's last values.
        return if (this.isActive()) this.getPlaybackCore().getPlaybackState() else PlaybackState.PLAYBACK_STATE_STOPPED
    }

    override fun getCurrentPosition(): Long {
        return if (this.isActive()) this.getPlaybackCore().getCurrentPosition() else 0
    }

    override fun getDuration(): Long {
        return if (this.isActive()) this.getPlaybackCore().getDuration() else 0
    }

    override fun getBufferedPosition(): Long {
        return if (this.isActive()) this.getPlaybackCore().getBufferedPosition() else 0
    }

    override fun getPlayableDuration(): Long {
        return if (this.isActive()) this.getPlaybackCore().getPlayableDuration() else 0
    }

    /**
     * Returns the PlaybackCore's current player state typed as Callback2, or null once released.
     */
    override fun getController(): Callback2? {
        return if (this.isActive()) this.getPlaybackCore().getController() else null
    }

    override fun setPlayerFactory(playerFactory: PlayerFactory) {
        if (this.isActive()) this.getPlaybackCore().setPlayerFactory(playerFactory)
    }
    //endregion

    //region 回调与拦截器入口
    override fun setTransformer(transformer: Transformer<FrameInfo, MediaItem>) {
        // The transformer goes to callbackSet through addTransformer, like the Callback2 overloads
        // below, not to the playback core.
        if (this.isActive()) this.callbackSet.addTransformer(transformer)
    }

    /**
     * This Callback2 overload stores the callback in callbackSet, separate from the PlayerObserver
     * overload that targets the event bridge.
     */
    override fun addObserver(callback: Callback2) {
        if (this.isActive()) this.callbackSet.addCallback(callback)
    }

    override fun removeObserver(callback: Callback2) {
        if (this.isActive()) this.callbackSet.removeCallback(callback)
    }

    /**
     * OperationInterceptor goes to the playback core; the VideoInterceptor overload further down
     * goes to the playlist controller instead.
     */
    override fun addInterceptor(interceptor: OperationInterceptor) {
        if (this.isActive()) this.getPlaybackCore().addInterceptor(interceptor)
    }

    override fun removeInterceptor(interceptor: OperationInterceptor) {
        if (this.isActive()) this.getPlaybackCore().removeInterceptor(interceptor)
    }

    override fun addEventListener(listener: PlayerEventListener) {
        // Listeners join the core's event dispatcher, which already holds the core's own
        // PlayerState listener.
        if (this.isActive()) this.getPlaybackCore().addEventListener(listener)
    }

    override fun removeEventListener(listener: PlayerEventListener) {
        if (this.isActive()) this.getPlaybackCore().removeEventListener(listener)
    }
    //endregion

    //region 播放列表拦截与监听入口
    override fun addInterceptor(interceptor: VideoInterceptor) {
        if (this.isActive()) this.getPlaylistController().addInterceptor(interceptor)
    }

    override fun removeInterceptor(interceptor: VideoInterceptor) {
        if (this.isActive()) this.getPlaylistController().removeInterceptor(interceptor)
    }

    override fun addListener(listener: PlayerInfoListener) {
        if (this.isActive()) this.getPlaylistController().addListener(listener)
    }

    override fun removeListener(listener: PlayerInfoListener) {
        if (this.isActive()) this.getPlaylistController().removeListener(listener)
    }
    //endregion

    override fun release() {
        // A call after a completed release returns here and touches none of the components.
        if (this.isReleased()) return
        // The bridge (and its plugins) is released before the controller and core, and released is
        // set only after all three return; if one of them throws, the flag stays false and a later
        // release() runs the whole sequence again.
        this.getInterceptorChain().release()
        // These getters create any component not used so far, so a part that was never used is
        // built here only to be released.
        this.getPlaylistController().release()
        this.getPlaybackCore().release()
        this.released = true
    }

    private fun isActive(): Boolean {
        return !this.isReleased()
    }

    private fun isReleased(): Boolean {
        return this.released
    }

    private fun getPlaylistController(): PlayerFacade {
        return this.controller.value
    }

    private fun getPlaybackCore(): PlaybackCore {
        return this.playbackCore.value
    }

    private fun getInterceptorChain(): PlayerEventBridge {
        return this.interceptorChain.value
    }
}
