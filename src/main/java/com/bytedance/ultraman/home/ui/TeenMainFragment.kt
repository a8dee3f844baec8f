/*
 * Shows the teen feed page: TeenMainPagerController builds the view and is bound to the host
 * activity once the view exists. While attached to an activity it registers a connectivity
 * receiver and a date-changed receiver through registerReceiverSafely, and onDestroy unregisters
 * both. It also queries person-recommendation status, runs an update check and refreshes push on
 * every resume. As an ActivityCondition, canHandle sends the user back to the feed page when
 * another page is showing.
 */
package com.bytedance.ultraman.home.ui

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.bytedance.ultraman.home.network.ConnectivityReceiver
import com.bytedance.ultraman.home.receiver.PlaceholderReceiver
import com.bytedance.ultraman.home.ui.fragment.ActivityCondition
import com.bytedance.ultraman.home.ui.proxy.TeenMainPagerController
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import com.bytedance.ultraman.i_settings.services.PersonRecProxy
import com.bytedance.ultraman.i_update.UpdateServiceProxy
import com.bytedance.ultraman.push.PushHelper
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment

class TeenMainFragment : KyBaseFragment(), ActivityCondition {
    /**
     * createView runs in onCreateView before bind runs in onViewCreated, so the view exists before
     * binding.
     */
    private val presenter = TeenMainPagerController()
    /**
     * Lazy, so each receiver is created on first use and the same instance is later passed to
     * unregisterReceiver.
     */
    private val connectivityReceiver by lazy { ConnectivityReceiver() }
    private val dateChangedReceiver by lazy { PlaceholderReceiver() }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return presenter.createView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // query if person reco is available
        PersonRecProxy.queryPersonRecStatus()

        // Receivers are registered only when the fragment is attached to an activity. onDestroy
        // tries to unregister both of them and ignores one that was never registered.
        activity?.let {
            presenter.bind(it)
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            registerReceiverSafely(it, connectivityReceiver, filter)
            // Runs each time the view is created while an activity is attached.
            UpdateServiceProxy.checkIfUpdate(true)
            registerDateChangeReceiver()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        PushHelper.refreshPush()
    }

    private fun registerDateChangeReceiver() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
        }
        // Uses the fragment's activity at call time; with no activity nothing is registered.
        activity?.let { registerReceiverSafely(it, dateChangedReceiver, filter) }
    }

    override fun onDestroy() {
        super.onDestroy()
        try { activity?.unregisterReceiver(connectivityReceiver) } catch (e: IllegalArgumentException) { }
        try { activity?.unregisterReceiver(dateChangedReceiver) } catch (e: IllegalArgumentException) { }
    }

    override fun canHandle(activity: FragmentActivity): Boolean {
        // Returns true after switching when another page is current, telling the caller the
        // request was handled; on the feed page it returns false and changes nothing.
        val switchViewModel = ScrollSwitchViewModel.get(activity)
        if (!switchViewModel.isCurrentPage("teen_page_feed")) {
            switchViewModel.switchToPage("teen_page_feed")
            return true
        }
        return false
    }

    companion object {
        @JvmStatic
        public fun registerReceiverSafely(activity: FragmentActivity, receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
            return try {
                activity.registerReceiver(receiver, filter)
            } catch (e: Exception) {
                if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter)
                } else {
                    throw e
                }
            }
        }
    }

}
