/*
 * Gives each kind of UI a default that returns null, so a host overrides only the kinds it shows.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import com.bytedance.ies.xbridge.model.context.ContextHolder

/**
 * The host's toasts, dialogs, action sheets and loading indicator. A null answer means the host
 * does not show that kind of UI.
 */
interface IHostStyleUIDepend {
    /**
     * Callers compare the answer with true, so both null and false make them show their own
     * fallback UI.
     */
    fun showActionSheet(actionSheetBuilder: ActionSheetBuilder, showActionSheetListener: ShowActionSheetListener): Boolean? = null
    fun showDialog(dialogBuilder: DialogBuilder): Boolean? = null
    fun hideLoading(contextHolder: ContextHolder?): Boolean? = null
    fun showLoading(contextHolder: ContextHolder?): Boolean? = null
    fun showToast(toastBuilder: ToastBuilder): Boolean? = null
}
