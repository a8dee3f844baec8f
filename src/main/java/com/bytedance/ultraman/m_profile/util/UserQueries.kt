/*
 * Both entry points share fetch, which differs only in whether a returned user is written to the
 * account service. The result and any failure come back through ProfileUtils.defaultSubscribe; the
 * failure path hands null to the block.
 */
package com.bytedance.ultraman.m_profile.util

import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import com.bytedance.ultraman.m_profile.util.ProfileUtils.defaultSubscribe

/**
 * The signed-in user's profile from /user/self/, for IProfileService. query also stores the
 * answer as the account's current user; request only hands it on. The block gets null when the
 * request fails or the answer holds no user; a null block just makes the request.
 */
object UserQueries {

    fun query(block: ((User?) -> Unit)?) = fetch(true, block)

    fun request(block: ((User?) -> Unit)?) = fetch(false, block)

    private fun fetch(storeInAccount: Boolean, block: ((User?) -> Unit)?) {
        TeenProfileApi.api.getTeenProfile().defaultSubscribe({ block?.invoke(null) }) { response ->
            val user = response.user
            // A null user is never stored, so the account keeps its previous user; the block still
            // receives the null.
            if (user != null && storeInAccount) {
                AccountProxyService.userService().updateCurUser(user)
            }
            block?.invoke(user)
        }
    }
}
