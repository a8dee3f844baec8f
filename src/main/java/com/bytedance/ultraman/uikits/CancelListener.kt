package com.bytedance.ultraman.uikits

/**
 * Called on cancel-button click, before cancelCallback and before dismiss.
 */
interface CancelListener {
    fun onCancel(dialog: SimpleConfirmDialog)
}
