/*
 * Shows one toast for a flow error code and optional server message: negative codes get the
 * network-unavailable text, codes 1 and 6 the verify-timeout text, and any other code shows the
 * message, or a generic failure text when it is null or empty.
 */
package com.bytedance.ultraman.account.business.auth.presenter

import com.bytedance.ultraman.account.AccountResources.StringIds
import com.bytedance.ultraman.account.business.common.BaseAccountFlowFragment
import com.bytedance.ultraman.uikits.ext.AvatarLoader

/**
 * 全局错误码弹窗提示
 */
class ErrorToastPresenter(fragment: BaseAccountFlowFragment, private val errorCode: Int, private val message: String?) : BaseFlowPresenter(fragment) {
    fun showError(): Boolean {
        when {
            errorCode < 0 -> {
                AvatarLoader.showToastRes(StringIds.ky_uikit_network_unavailable)
            }
            errorCode == 1 -> {
                AvatarLoader.showToastRes(StringIds.verify_time_out)
            }
            errorCode == 6 -> {
                AvatarLoader.showToastRes(StringIds.verify_time_out)
            }
            else -> {
                if (!message.isNullOrEmpty()) {
                    AvatarLoader.showToast(message)
                } else {
                    AvatarLoader.showToastRes(StringIds.operate_failed)
                }
            }
        }
        // Every branch ends here, so callers always see the error as handled.
        return true
    }
}
