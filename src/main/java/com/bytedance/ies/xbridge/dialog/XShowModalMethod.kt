/*
 * Resolves a context and builds one answer function that reports at most once. It then offers the
 * dialog to the host's style depend, and falls back to an AlertDialog when the host answers null
 * or false.
 */
package com.bytedance.ies.xbridge.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.runtime.depend.DialogBuilder
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.ui.model.ShowModalParams
import com.bytedance.ies.xbridge.ui.model.ShowModalResult

/**
 * x.showModal: the host's dialog when its style depend shows one, else a plain AlertDialog on
 * the page's activity. Answers once, with how the dialog was closed.
 */
class XShowModalMethod : BaseShowModalMethod() {

    override fun showModal(params: ShowModalParams?, callback: ShowModalCallback, type: BridgeType) {
        if (params == null) return callback.onFailure(-3, "title or content is required")
        val context: Context = getDependency(Activity::class.java)
            ?: getDependency(Context::class.java)
            ?: return callback.onFailure(0, "no context")
        var answered = false
        val answer = { action: String ->
            if (!answered) {
                answered = true
                callback.onSuccess(ShowModalResult().also { it.action = action })
            }
        }
        val confirmText = params.confirmText ?: context.getString(android.R.string.ok)
        // Without showCancel no cancel button is offered at all, even if cancelText is set.
        val cancelText = if (params.showCancel) params.cancelText ?: context.getString(android.R.string.cancel) else null
        // The host's builder gets only confirm and cancel actions, so a MASK answer can only come
        // from the built-in dialog.
        val builder = DialogBuilder(context, params.title, params.content, confirmText, cancelText,
            { answer(ShowModalResult.CONFIRM) }, { answer(ShowModalResult.CANCEL) })
        val depends = getDependency(HostDepends::class.java) ?: HostDepends.getInstance()
        if (depends?.hostStyleUIDepend?.showDialog(builder) == true) return
        AlertDialog.Builder(context)
            .setTitle(params.title)
            .setMessage(params.content)
            .setPositiveButton(confirmText) { _, _ -> answer(ShowModalResult.CONFIRM) }
            .apply { if (cancelText != null) setNegativeButton(cancelText) { _, _ -> answer(ShowModalResult.CANCEL) } }
            .setCancelable(params.tapMaskToDismiss)
            .setOnCancelListener { answer(ShowModalResult.MASK) }
            .show()
    }
}
