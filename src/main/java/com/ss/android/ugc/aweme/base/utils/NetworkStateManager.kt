/*
 * Process-wide holder for the last reported NetworkInfo and a list of listeners. Storing the info
 * and notifying the listeners are separate calls, so a caller updates first and then notifies.
 */
package com.ss.android.ugc.aweme.base.utils

import android.net.NetworkInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device's network state as the connectivity broadcast last reported it: the info is updated
 * first, then the listeners are told.
 */
class NetworkStateManager private constructor() {

    fun interface NetworkChangeListener {
        fun onNetworkChanged(info: NetworkInfo?)
    }

    /**
     * Volatile, so a value written on one thread is seen by readers on other threads.
     */
    @Volatile
    var networkInfo: NetworkInfo? = null
        private set

    /**
     * A copy-on-write list lets listeners be added or removed, even from inside a callback, while
     * a notification loop runs. addIfAbsent keeps one listener from being registered twice.
     */
    private val listeners = CopyOnWriteArrayList<NetworkChangeListener>()

    fun addListener(listener: NetworkChangeListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: NetworkChangeListener) {
        listeners.remove(listener)
    }

    /** Null means no active network. */
    fun updateNetworkInfo(info: NetworkInfo?) {
        networkInfo = info
    }

    fun notifyNetworkChanged() {
        // Read once, so every listener in this round gets the same info even if an update arrives
        // during the loop.
        val info = networkInfo
        for (listener in listeners) {
            listener.onNetworkChanged(info)
        }
    }

    companion object {
        private val instance = NetworkStateManager()

        @JvmStatic
        fun getInstance(): NetworkStateManager = instance
    }
}
