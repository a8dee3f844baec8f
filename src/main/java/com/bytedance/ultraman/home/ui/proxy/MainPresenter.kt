/*
 * Ties account-change listening to the lifecycle this presenter is observing. On create it
 * registers with the account service's user service and, on its first create only, calls
 * CheckInHelper.checkIn(1). On destroy it unregisters, and each reported user change calls
 * CheckInHelper.checkIn(2).
 */
package com.bytedance.ultraman.home.ui.proxy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.mivezo.account.api.IAccountService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.home.uitls.CheckInHelper

class MainPresenter : LifecycleObserver, UserChangeListener {

    /**
     * The flag belongs to the instance, so a later ON_CREATE on the same presenter registers again
     * but skips the first check-in.
     */
    private var firstLaunch = true

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // If the service or its user service is null, nothing is registered and no user callbacks
        // arrive.
        ServiceManager.getService(IAccountService::class.java)?.userService()?.addUserChangeListener(this)
        if (firstLaunch) {
            CheckInHelper.checkIn(1)
        }
        firstLaunch = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // This mirrors the registration in onCreate so that the user service stops calling a
        // destroyed presenter.
        ServiceManager.getService(IAccountService::class.java)?.userService()?.removeUserChangeListener(this)
    }

    override fun onUserChanged(user: User) {
        super.onUserChanged(user)
        CheckInHelper.checkIn(2)
    }

    override fun onUserLogout(user: User) {
        super.onUserLogout(user)
    }

    override fun onUserSwitched(oldUser: User?, newUser: User) {
        super.onUserSwitched(oldUser, newUser)
    }
}
