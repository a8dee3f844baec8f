/*
 * Keeps the view model's user in step with the account service. At attach it seeds the current
 * user and loads the profile. It reloads the profile each time the fragment becomes visible and
 * pushes the new user on account switches through a listener, which is unregistered when the
 * lifecycle is destroyed. Logout events are ignored.
 */
package com.bytedance.ultraman.m_profile.mine.viewhelper

import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.User
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineViewModel
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.uikits.base.fragment.VisibilityListener

class TeenProfileMineUserHelper : TeenProfileMineViewBaseHelper() {

    private var userChangeListener: UserChangeListener = object : UserChangeListener {
        override fun onUserSwitched(oldUser: User?, newUser: User) {
            viewModel?.setUser(newUser)
        }

        override fun onUserLogout(user: User) {
        }

    }

    override fun initView(fragment: KyBaseFragment) {
        AccountProxyService.userService().addUserChangeListener(userChangeListener)
        // Using this.fragment works because attach stores the fragment before it calls initView.
        this.fragment?.addVisibilityListener(object : VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                if (!visible) {
                    return
                }
                viewModel?.loadUserProfile()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountProxyService.userService().removeUserChangeListener(userChangeListener)
    }

    override fun initViewModel(viewModel: TeenProfileMineViewModel) {
        // this.viewModel is the same object passed in, because attach calls this hook with the
        // stored view model.
        this.viewModel?.setUser(AccountProxyService.userService().getCurUser())
        viewModel.loadUserProfile()
    }

}
