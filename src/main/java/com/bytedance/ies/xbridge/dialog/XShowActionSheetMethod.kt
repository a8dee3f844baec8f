/*
 * Finds a context among the call's dependencies and wraps the callback in a listener that answers
 * at most once. It then offers the sheet to the host's style depend, and builds its own dialog
 * only when the host does not report showing one.
 */
package com.bytedance.ies.xbridge.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.runtime.depend.ActionSheetBuilder
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.depend.ShowActionSheetListener
import com.bytedance.ies.xbridge.ui.model.ActionSheetParams
import com.bytedance.ies.xbridge.ui.model.ActionSheetResult

/**
 * x.showActionSheet: the host's sheet when its style depend shows one, else a list dialog on the
 * page's activity. Answers once: the picked action's index, or a dismiss.
 */
class XShowActionSheetMethod : BaseShowActionSheetMethod() {

    override fun showSheet(params: ActionSheetParams, callback: ShowActionSheetCallback, type: BridgeType) {
        // If neither an Activity nor a Context was lent, the call fails with code 0 and no sheet
        // is shown.
        val context: Context = getDependency(Activity::class.java)
            ?: getDependency(Context::class.java)
            ?: return callback.onFailure(0, "no context")
        var answered = false
        val listener = object : ShowActionSheetListener {
            override fun onSelect(index: Int) {
                // The guard matters for the built-in dialog: tapping an item dismisses it, so
                // onDismiss follows onSelect and is then ignored. Example: tapping the third item
                // answers SELECT with index 2 and nothing else.
                if (answered) return
                answered = true
                callback.onSuccess(ActionSheetResult().also {
                    it.action = ActionSheetResult.SELECT
                    it.index = index
                })
            }

            override fun onDismiss() {
                if (answered) return
                answered = true
                callback.onSuccess(ActionSheetResult().also { it.action = ActionSheetResult.DISMISS })
            }
        }
        val titles = params.actions.map { it.title }
        val depends = getDependency(HostDepends::class.java) ?: HostDepends.getInstance()
        // When the host returns true it owns the sheet and must call the listener itself.
        if (depends?.hostStyleUIDepend?.showActionSheet(ActionSheetBuilder(context, params.title, titles), listener) == true) return
        AlertDialog.Builder(context)
            .setTitle(params.title)
            .setItems(titles.toTypedArray()) { _, which -> listener.onSelect(which) }
            .setOnDismissListener { listener.onDismiss() }
            .show()
    }
}
