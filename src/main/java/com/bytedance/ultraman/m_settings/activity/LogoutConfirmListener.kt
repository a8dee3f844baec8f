/*
 * Confirm handler for the logout dialog that starts a logout only when the user service reports a
 * uid.
 */
package com.bytedance.ultraman.m_settings.activity

import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.ultraman.uikits.ConfirmListener
import com.bytedance.ultraman.uikits.SimpleConfirmDialog

class LogoutConfirmListener : ConfirmListener {
    override fun onConfirm(dialog: SimpleConfirmDialog) {
        // Without a uid, confirming does nothing.
        if (AccountProxyService.userService().getHasUid()) {
            AccountProxyService.loginService().logout("setting", "user_logout")
        }
    }
}
