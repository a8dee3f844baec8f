/*
 * Dismisses the given dialog only when the flag is false; a true flag leaves it open.
 */
package com.bytedance.ultraman.home.ui.fragment

import android.app.Dialog

internal object DismissDialogIfDeclined : (Dialog,Boolean) -> Unit {
    override fun invoke(dialog: Dialog, declined: Boolean) {
        if (!declined) {
            dialog.dismiss()
        }
    }

}
