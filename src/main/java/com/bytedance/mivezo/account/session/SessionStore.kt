/*
 * Saves and erases a session string in a Keva repo, keyed by the current user id.
 */
package com.bytedance.mivezo.account.session

import com.bytedance.keva.Keva
import com.bytedance.ultraman.account.service.UserSessionManager

object SessionStore {
  private val sessionRepo = Keva.getRepo("aweme_account_session")

  fun saveSession(session: String) {
    sessionRepo.storeString(getSessionKey(), session)
  }

  fun clearSession() {
    sessionRepo.erase(getSessionKey())
  }

  /**
   * Id 42 gives 42_key_session; after a user switch, calls hit a different entry.
   */
  private fun getSessionKey(): String {
    return UserSessionManager.getCurUserId() + "_key_session"
  }
}
