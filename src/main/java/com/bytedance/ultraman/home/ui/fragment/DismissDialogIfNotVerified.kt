/*
 * Dismisses the given dialog only when the flag is false; a true flag leaves it open.
 */
package com.bytedance.ultraman.home.ui.fragment

import android.app.Dialog

internal object DismissDialogIfNotVerified : (Dialog,Boolean) -> Unit {
    override fun invoke(dialog: Dialog, verified: Boolean) {
        if (!verified) {
            dialog.dismiss()
        }
    }
}
