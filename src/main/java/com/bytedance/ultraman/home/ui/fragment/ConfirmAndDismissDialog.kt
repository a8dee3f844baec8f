/*
 * Marks the novice guide as skipped in NoviceGuideState, then dismisses the dialog it receives.
 */
package com.bytedance.ultraman.home.ui.fragment

import android.app.Dialog
import com.bytedance.ultraman.home.uitls.NoviceGuideState

internal object ConfirmAndDismissDialog : (Dialog) -> Unit{
    override fun invoke(dialog: Dialog) {
        NoviceGuideState.isGuideSkipped = true
        dialog.dismiss()
    }
}
