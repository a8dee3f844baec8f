/*
 * User-facing account contract covering current-user lookup and update, login state, and
 * registration of UserChangeListener observers; AccountApi's getCurrentUser reads getCurUser.
 */
package com.bytedance.mivezo.account.api

import androidx.annotation.Keep
import com.bytedance.ultraman.basemodel.User

@Keep
interface IAccountUserService {

  fun getCurUser(): User?

  fun delete(userId: String, mobile: String)

  fun getCurUserId(): String?

  fun getCurUserMobile(): String?

  fun updateCurUser(user: User)

  fun isLogin(): Boolean

  fun getHasUid(): Boolean

  fun addUserChangeListener(listener: UserChangeListener)

  fun removeUserChangeListener(listener: UserChangeListener)

}
