/*
 * Adds the eye-protection mask to a dialog that is already showing.
 */
package com.bytedance.ultraman.m_settings.dialog

import android.app.Dialog
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager

/**
 * Styles a dialog once it shows: while eye protection is on, the dialog's window gets the same
 * warm mask as the activities. Call it after show(), when the dialog's window exists.
 */
object DialogStyler {

    /**
     * position says where the mask goes (BOTTOM_SHEET for dialogs flush with the bottom); null
     * means over the whole dialog window.
     */
    @JvmStatic
    fun applyStyle(dialog: Dialog, position: EyeProtectionManager.MaskPosition?) {
        val manager = EyeProtectionManager.getInstance()
        // With eye protection off the dialog is left as it is; nothing is added or removed.
        if (manager.isEyeProtectionOpen) {
            manager.applyToDialog(dialog, position)
        }
    }
}
