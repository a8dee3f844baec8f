package com.bytedance.ultraman.uikits

/**
 * Called on confirm-button click, before confirmCallback and before dismiss.
 */
interface ConfirmListener {
    fun onConfirm(dialog: SimpleConfirmDialog)
}
