/*
 * Supplies the bridge's styled UI: action sheets, dialogs and loading indicators fall back to the
 * interface's defaults, while toasts are shown with Android's Toast.
 */
package com.bytedance.mivezo.hybrid.xbridge.depend

import android.widget.Toast
import com.bytedance.ies.xbridge.base.runtime.depend.ActionSheetBuilder
import com.bytedance.ies.xbridge.base.runtime.depend.DialogBuilder
import com.bytedance.ies.xbridge.base.runtime.depend.IHostStyleUIDepend
import com.bytedance.ies.xbridge.base.runtime.depend.ShowActionSheetListener
import com.bytedance.ies.xbridge.base.runtime.depend.ToastBuilder
import com.bytedance.ies.xbridge.model.context.ContextHolder

class HostStyleUIDependImpl : IHostStyleUIDepend {

  override fun showActionSheet(
    actionSheetBuilder: ActionSheetBuilder,
    showActionSheetListener: ShowActionSheetListener
    ): Boolean? {
    return super.showActionSheet(actionSheetBuilder, showActionSheetListener)
  }

  override fun showDialog(dialogBuilder: DialogBuilder): Boolean? {
    return super.showDialog(dialogBuilder)
  }

  override fun hideLoading(contextHolder: ContextHolder?): Boolean? {
    return super.hideLoading(contextHolder)
  }

  override fun showLoading(contextHolder: ContextHolder?): Boolean? {
    return super.showLoading(contextHolder)
  }

  /**
   * A missing message becomes empty text and a missing duration becomes 0, which equals
   * Toast.LENGTH_SHORT.
   */
  override fun showToast(toastBuilder: ToastBuilder): Boolean? {
    Toast.makeText(toastBuilder.context, toastBuilder.message ?: "", toastBuilder.duration ?: 0)
      .show()
    // show() only queues the toast, so true means it was requested, not that it was seen.
    return true
  }
}
