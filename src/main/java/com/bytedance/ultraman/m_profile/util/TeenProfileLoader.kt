/*
 * Fetches the current teen profile through TeenProfileApi and passes the returned User to a
 * callback. loadAndUpdateUser first stores that User as the current user via AccountProxyService.
 * A response whose user is null never reaches either callback.
 */
package com.bytedance.ultraman.m_profile.util

import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.m_profile.api.TeenProfileApi

object TeenProfileLoader {

    fun loadAndUpdateUser(onSuccess: ((User) -> Unit)?) {
        fetchTeenProfile { userData ->
            AccountProxyService.userService().updateCurUser(userData)
            onSuccess?.invoke(userData)
        }
    }

    fun loadUser(onSuccess: ((User) -> Unit)?) {
        fetchTeenProfile { userData ->
            onSuccess?.invoke(userData)
        }
    }

    private fun fetchTeenProfile(onSuccess: ((User) -> Unit)?) {
        with(ProfileUtils) {
            // defaultSubscribe is an extension from ProfileUtils, brought into scope by with, and
            // only its success block is supplied here.
            TeenProfileApi.api.getTeenProfile().defaultSubscribe(nextBlock = { resp ->
                resp.user?.let {
                    onSuccess?.invoke(it)
                }
            })
        }
    }
}
