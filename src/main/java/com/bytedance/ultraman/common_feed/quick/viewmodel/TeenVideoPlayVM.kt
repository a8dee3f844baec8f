/*
 * Keeps the page's one player inside a ViewModel, so it outlives configuration changes and is
 * released only when this ViewModel is cleared. Views reach the player through proxy or
 * playerControl, which are the same object. The positions are plain fields that the page writes as
 * it pages; only currentAweme can be observed.
 */
package com.bytedance.ultraman.common_feed.quick.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.quick.player.PlayerControl
import com.bytedance.ultraman.common_feed.quick.player.QuickFeedPlayerProxy

/**
 * Playback state of one feed page: the page's single player, which all its view holders share,
 * the item playing and its position in the pager.
 */
class TeenVideoPlayVM : ViewModel() {

    /** Created on first use, so a page that never plays makes no player. */
    private val proxyLazy = lazy(LazyThreadSafetyMode.NONE) { QuickFeedPlayerProxy() }

    val proxy: QuickFeedPlayerProxy
        get() = proxyLazy.value

    /** The item on screen, the one the player plays. */
    val currentAweme = MutableLiveData<Aweme>()

    /**
     * Starts at 0, the first pager page. It is not observable, unlike currentAweme.
     */
    private var currentPosition = 0

    private var lastPosition = -1

    /** The player of the page. */
    val playerControl: PlayerControl
        get() = proxy

    fun getCurrentPosition(): Int = currentPosition

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /** The position shown before the current one, -1 before the first page change. */
    fun getLastPosition(): Int = lastPosition

    fun setLastPosition(position: Int) {
        lastPosition = position
    }

    /**
     * Checks isInitialized first, so clearing a page that never played does not create a player
     * just to release it.
     */
    override fun onCleared() {
        if (proxyLazy.isInitialized()) proxy.release()
    }

    companion object {
        /**
         * The same fragment always gets the same instance, so all view holders of the page get one
         * proxy.
         */
        fun of(fragment: Fragment): TeenVideoPlayVM =
            ViewModelProvider(fragment)[TeenVideoPlayVM::class.java]
    }
}
