/*
 * Stores a User per user id in the "aweme_user" prefs file. It parses JSON with the inherited Gson
 * and logs the uid and phone-binding flag after each successful parse.
 */
package com.bytedance.ultraman.account.store

import com.bytedance.ultraman.account.log.AccountLog
import com.bytedance.ultraman.basemodel.User
import java.lang.reflect.Type

internal class UserStore : AbstractStore<User>() {

    override fun prefsName(): String = "aweme_user"

    /**
     * Example: user id "42" gives the key "42_aweme_user_info".
     */
    override fun keyFor(userId: String): String = "${userId}_aweme_user_info"

    override fun typeOf(): Type = User::class.java

    override fun deserialize(jsonStr: String): User? = parseUser(jsonStr)

    private fun fromJson(s: String): User? = gson.fromJson(s, User::class.java)

    /**
     * Parse exceptions are not caught here. They reach loadFromPrefs, which reports them and
     * returns null.
     */
    protected fun parseUser(jsonStr: String): User? =
        fromJson(jsonStr)?.also {
            AccountLog.log(
                "AccountAlogHelper-UserStore",
                "load success: uid:${it.uid} is_phone_binded(${it.isPhoneBinded})"
            )
        }
}
