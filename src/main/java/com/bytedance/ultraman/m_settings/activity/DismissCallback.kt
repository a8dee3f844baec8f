/*
 * A close callback for bottom sheet dialogs that does nothing when invoked.
 */
package com.bytedance.ultraman.m_settings.activity

import com.bytedance.ultraman.uikits.BaseBottomSheetDialog

internal object DismissCallback : (BaseBottomSheetDialog) -> Unit {
    override fun invoke(dialog: BaseBottomSheetDialog) {
    }

}
