/*
 * Responds to connectivity-change broadcasts by running a background task. The task reads the
 * active network, stores it in NetworkStateManager and then notifies that manager's listeners.
 * Broadcasts with any other action are ignored.
 */
package com.bytedance.ultraman.home.network

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.bytedance.ultraman.app.AppContextHolder
import com.ss.android.ugc.aweme.base.utils.NetworkStateManager
import com.ss.android.ugc.aweme.executor.ExecutorProvider
import java.util.concurrent.Callable

class ConnectivityReceiver : BroadcastReceiver() {
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            try {
                // The network query runs on the executor, not inside onReceive; a failed submit is
                // only printed.
                ExecutorProvider.getExecutor().submit(ConnectivityReceiver.ConnectivityTask)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    object ConnectivityTask : Callable<Unit> {
        override fun call() = checkNetworkState()

        private fun checkNetworkState() {
            // Uses the application context, not the receiver's context; activeNetworkInfo can be
            // null when offline and is passed on as it is.
            val connectivityManager =
                AppContextHolder.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // State is updated before the notify, so listeners read the new info.
            NetworkStateManager.getInstance().updateNetworkInfo(networkInfo)
            NetworkStateManager.getInstance().notifyNetworkChanged()
        }
    }
}
