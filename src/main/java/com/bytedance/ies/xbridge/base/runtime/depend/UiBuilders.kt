/*
 * Carries what a bridge method asks the host to show: a toast, a dialog with optional confirm and
 * cancel actions, or an action sheet whose picks come back through ShowActionSheetListener.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import android.content.Context

/** A toast to show: its text and Toast duration. */
class ToastBuilder(val context: Context, val message: String?, val duration: Int? = null)

/** A modal dialog (x.showModal). */
class DialogBuilder(
    val context: Context,
    val title: String?,
    val message: String?,
    val confirmText: String?,
    val cancelText: String?,
    val onConfirm: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null
)

/** An action sheet (x.showActionSheet): a title and its action titles. */
class ActionSheetBuilder(val context: Context, val title: String?, val actions: List<String>)

/** Told which action of an action sheet was picked, or that it was dismissed. */
interface ShowActionSheetListener {
    /**
     * index is the position in ActionSheetBuilder.actions.
     */
    fun onSelect(index: Int)
    fun onDismiss()
}
