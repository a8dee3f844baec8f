/*
 * Result model for a login check: an optional logged-in flag plus a nested user record, which
 * toMap turns into a nested map only when every required value is set.
 */
package com.bytedance.ies.xbridge.account

import com.bytedance.ies.xbridge.model.results.BaseModel

class LoginStatusResult : BaseModel() {
    var userInfo: UserInfo? = null
    var hasLoggedIn: Boolean? = null

    override fun provideParamList(): List<String> {
        return listOf(
            "userInfo",
            "hasLoggedIn"
        )
    }

    class UserInfo {
        var userID: String? = null
        var secUserID: String? = null
        var uniqueID: String? = null
        var nickname: String? = null
        var avatarURL: String? = null
        var hasBoundPhone: Boolean? = null
    }

    companion object {
        // Returns null unless the login flag and all required user fields are present.
        fun toMap(data: LoginStatusResult): Map<String, Any>? {
            if (data.hasLoggedIn == null || data.userInfo == null) return null
            // The returns inside apply leave toMap itself, since apply is inline; avatarURL is the
            // one user field not checked here, so it may still be null.
            data.userInfo?.apply {
                if (userID == null || secUserID == null || uniqueID == null || nickname == null) return null
                if (hasBoundPhone == null) return null
            }
            // Past the checks, only avatarURL can be missing; for example, every field set but no
            // avatar gives an outer map with two keys and a userInfo map with five keys.
            return mutableMapOf<String, Any>().apply {
                data.hasLoggedIn?.let { this["hasLoggedIn"] = it }
                data.userInfo?.let {
                    this["userInfo"] = mutableMapOf<String, Any>().apply {
                        it.userID?.let { this["userID"] = it }
                        it.secUserID?.let { this["secUserID"] = it }
                        it.uniqueID?.let { this["uniqueID"] = it }
                        it.nickname?.let { this["nickname"] = it }
                        it.avatarURL?.let { this["avatarURL"] = it }
                        it.hasBoundPhone?.let { this["hasBoundPhone"] = it }
                    }
                }
            }
        }
    }
}
