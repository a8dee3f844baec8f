/*
 * Logs the call, clears local state through UserSessionManager, then calls logout on d_2.b with
 * the app context.
 */
package com.bytedance.ultraman.account.business.logout

import com.bytedance.sdk.a.c.d_2
import com.bytedance.ultraman.account.log.AccountLog
import com.bytedance.ultraman.account.service.UserSessionManager
import com.bytedance.ultraman.utils.ViewUtils

/**
 * Signs the current user out: the listeners are told, the stored user and session are cleared,
 * and the account SDK ends its session (and drops the token).
 */
object LogoutManager {

    @JvmStatic
    fun logout(enterFrom: String?, enterMethod: String?) {
        // enterFrom and enterMethod only reach this log line, and null ones print as "null".
        AccountLog.log("LogoutManager", "logout from $enterFrom by $enterMethod")
        UserSessionManager.logout()
        d_2.b(ViewUtils.getAppContext()).logout()
    }
}
