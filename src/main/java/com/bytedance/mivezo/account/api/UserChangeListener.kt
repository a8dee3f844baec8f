/*
 * User-change callbacks, each a UI-thread no-op by default, so implementers override only the
 * events they need.
 */
package com.bytedance.mivezo.account.api

import androidx.annotation.UiThread
import com.bytedance.ultraman.basemodel.User

interface UserChangeListener {
  @UiThread
  fun onUserChanged(user: User) = Unit

  @UiThread
  fun onUserSwitched(oldUser: User?, newUser: User) = Unit

  @UiThread
  fun onUserLogout(user: User) = Unit
}
