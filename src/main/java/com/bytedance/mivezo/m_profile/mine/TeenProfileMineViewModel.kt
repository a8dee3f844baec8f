package com.bytedance.mivezo.m_profile.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.ultraman.basemodel.User
import com.bytedance.mivezo.basemodel.UserResponse
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import com.bytedance.ultraman.m_profile.awemelist.TeenAwemeListFragment
import com.bytedance.ultraman.m_profile.util.ProfileUtils
import com.bytedance.ultraman.uikits.ext.AvatarLoader
import com.bytedance.mivezo.utils.isTeenProfileEqual
import com.ss.android.ugc.aweme.utils.EventBusUtils

/**
 * hasError records that the last load failed or returned incomplete avatars, so the next good
 * response is applied even when it matches the shown profile.
 */
class TeenProfileMineViewModel : ViewModel() {

    private var hasError = false

    val progressLiveData = MutableLiveData<Float>()
    val tabLiveData = MutableLiveData<Int>()
    val fragments: MutableList<TeenAwemeListFragment> = mutableListOf()
    val fragmentTypes: MutableList<Int> = mutableListOf()

    var currentTabIndex = 0

    /**
     * Null when the tab index is out of range or the scrollable view isn't a RecyclerView.
     */
    val currentRecyclerView: RecyclerView?
        get() = fragments.getOrNull(currentTabIndex)?.getScrollableView() as? RecyclerView

    val currentFragment: TeenAwemeListFragment?
        get() = fragments.getOrNull(currentTabIndex)

    fun findLikeTabIndex(): Int {
        // Type 2 is the like tab
        return fragmentTypes.indexOf(2)
    }

    val userLiveData = MutableLiveData<User>()
    fun setUser(user: User?) {
        userLiveData.value = user
    }

    val user get() = userLiveData.value

    fun loadUserProfile() {
        // Without a network the error flag is set, but the request is still sent.
        if (!AvatarLoader.checkNetworkAvailable()) {
            onLoadError(Throwable())
        }
        with(ProfileUtils) {
            TeenProfileApi.api.getTeenProfile().defaultSubscribe(
                this@TeenProfileMineViewModel::onLoadError,
                this@TeenProfileMineViewModel::applyUserResponse
            )
        }
    }

    private fun applyUserResponse(userResponse: UserResponse) {
        userResponse.user?.let { user ->
            if (user.avatarThumb == null || user.avatarMedium == null || user.avatarLarger == null) {
                hasError = true
                return
            }
            // After an error the response is always applied, even if it equals the current
            // profile.
            if (hasError) {
                AccountProxyService.userService().updateCurUser(user)
                setUser(user)
            } else {
                // With no user shown yet and no earlier error, the response is not applied.
                userLiveData.value?.let {
                    // Only a changed profile updates the account service and the observers.
                    if (!isTeenProfileEqual(it, user)) {
                        AccountProxyService.userService().updateCurUser(user)
                        setUser(user)
                    }
                }
            }
            hasError = false
        }
    }

    private fun onLoadError(ignored: Throwable) {
        hasError = true
    }

    override fun onCleared() {
        EventBusUtils.unregisterSafely(this)
        super.onCleared()
    }

    companion object {

        fun obtain(fragment: Fragment) =
            ViewModelProvider(fragment).get(
                TeenProfileMineViewModel::class.java
            )
    }
}
