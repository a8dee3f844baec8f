/*
 * Callback handed a BaseBottomSheetDialog; SimpleConfirmDialog.Builder passes it on through
 * setBottomSheetListener.
 */
package com.bytedance.ultraman.uikits

interface BottomSheetListener {
    fun onAction(dialog: BaseBottomSheetDialog)
}
